/*
 * Starts the camera screen with the given config once every needed permission is granted, and
 * otherwise asks for the missing ones. Storage permissions join the required set depending on the
 * last tab's platforms and the record-to-file setting.
 */
package app.config.handlers

import android.Manifest
import android.content.Intent
import android.os.Build
import app.util.DisplayUtils
import com.lanmetec.mobistream.ui.camera.CameraActivity
import com.lanmetec.mobistream.ui.config.ConfigActivity
import com.lanmetec.mobistream.ui.live.Platform

class OpenCameraHandler(private val activity: ConfigActivity): Function1<BroadcastConfig, Unit> {
    override fun invoke(config: BroadcastConfig) {
        val viewModel = activity.viewModel
        var permissions = ConfigActivity.requiredPermissions

        val platformPermissions: Array<String> = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        // Storage permissions are added when the last tab has no platforms, or when it has
        // platforms and record-to-file is on.
        if (viewModel.tabItems.lastOrNull()
            ?.platforms
            ?.takeIf(List<Platform>::isNotEmpty)
            .run {
                // A null here means there is no tab or the last tab has no platforms, and then
                // storage is always needed; with platforms it is needed only when recording to
                // file.
                when (this) {
                    null -> true
                    else -> viewModel.cacheSource.isRecordToFile()
                }
            }) {
            // Array plus builds a new array, so the shared requiredPermissions array itself stays
            // unchanged.
            permissions += platformPermissions
        }

        when {
            DisplayUtils.hasPermissions(activity, permissions) ->
                activity.startActivity(Intent(activity, CameraActivity::class.java).apply {
                    putExtra("config", config)
                })

            // The granted outcome arrives in the activity under request code 9112; below API 23
            // nothing is requested and nothing opens.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> activity.requestPermissions(permissions, 9112)
        }
    }
}
