/*
 * Starts the broadcast screen when no redirect is asked for, or when drawing over other apps is
 * allowed or needs no grant below API 23.
 */
package app.config.handlers

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.lanmetec.mobistream.ui.broadcast.BroadcastActivity
import com.lanmetec.mobistream.ui.config.ConfigActivity

class StartBroadcastHandler(private val activity: ConfigActivity) : Function1<Pair<BroadcastConfig, Boolean>, Unit> {
    override fun invoke(result: Pair<BroadcastConfig, Boolean>) {
        val (config, redirect) = result
        when {
            !redirect -> BroadcastActivity.start(activity, config, redirect)
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity) -> BroadcastActivity.start(activity, config, redirect)
            else -> activity.startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}")), 9113)
        }
    }
}
