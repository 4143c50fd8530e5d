/*
 * Maps a main-screen position to its action. While RecordService reports recording, positions 0
 * and 1 both open BroadcastActivity with null arguments instead of their usual screens:
 * LiveActivity for 0 and ConfigActivity for 1. Position 2 picks a video once
 * MainActivity.PERMISSIONS are held. Otherwise it requests them under
 * PICK_VIDEO_PERMISSION_REQUEST_CODE, and the activity's permission result handles the outcome.
 * Other positions do nothing.
 */
package app.main

import android.content.Intent
import android.os.Build
import app.util.DisplayUtils
import com.lanmetec.mobistream.services.RecordService
import com.lanmetec.mobistream.ui.broadcast.BroadcastActivity
import com.lanmetec.mobistream.ui.config.ConfigActivity
import com.lanmetec.mobistream.ui.live.LiveActivity
import com.lanmetec.mobistream.ui.main.MainActivity

class MainNavigationAction(private val activity: MainActivity) : (Int) -> Unit {

    override fun invoke(position: Int) {
        when (position) {
            0 -> if (RecordService.isRecording) {
                BroadcastActivity.start(activity, null, null)
            } else activity.startActivity(Intent(activity, LiveActivity::class.java))
            1 -> if (RecordService.isRecording) {
                BroadcastActivity.start(activity, null, null)
            } else ConfigActivity.start(activity, null, null)
            2 -> {
                if (DisplayUtils.hasPermissions(activity, MainActivity.PERMISSIONS)) {
                    activity.pickVideo()
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.requestPermissions(MainActivity.PERMISSIONS, MainActivity.PICK_VIDEO_PERMISSION_REQUEST_CODE)
                }
            }
        }
    }
}
