/*
 * Forwards each selection, a platform paired with its approved flag, to the activity's current
 * platforms dialog.
 */
package app.camera.callbacks

import com.lanmetec.mobistream.ui.camera.CameraActivity
import com.lanmetec.mobistream.ui.live.Platform

class PlatformSelectHandler(private val activity: CameraActivity) : (Pair<Platform, Boolean>) -> Unit {
    override fun invoke(selection: Pair<Platform, Boolean>) {
        activity.platformsDialog.setPlatformApproved(selection.first, selection.second)
    }
}
