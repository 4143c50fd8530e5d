/*
 * Shows a PlatformDialog for the given platforms and stores it on the activity.
 * PlatformSelectHandler and PlatformsToggleHandler later reach the dialog through that field.
 */
package app.camera.callbacks

import com.lanmetec.mobistream.ui.camera.CameraActivity
import com.lanmetec.mobistream.ui.live.Platform
import com.lanmetec.mobistream.ui.settings.entities.Orientation
import app.ui.dialog.PlatformDialog

class PlatformsDialogOpener(private val activity: CameraActivity) : (List<Platform>) -> Unit {
    override fun invoke(platforms: List<Platform>) {
        // The dialog is dismissable only when the orientation setting is AUTO, and the unset
        // default, PORTRAIT, is not.
        val dismissable = with(activity.viewModel) {
            this.orientation == Orientation.AUTO
        }

        PlatformDialog(activity, platforms, dismissable).run {
            show()
            this@PlatformsDialogOpener.activity.platformsDialog = this
        }
    }
}
