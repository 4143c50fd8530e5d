package app.shield

import android.os.Build
import com.lanmetec.mobistream.ui.shield.ShieldActivity
import app.util.DisplayUtils

class PermissionCallback(private val activity: ShieldActivity, private val enabled: Boolean) : (Int) -> Unit {

    /**
     * Action 0 clears the path and action 1 picks an image. Any other value does nothing.
     */
    override fun invoke(happenedAction: Int) {
        when (happenedAction) {
            // Clear the chosen image path
            0 -> activity.viewModel.updateImagePath(enabled, null)
            // Pick an image, or request the permissions it needs
            1 -> {
                val permissions = ShieldActivity.storagePermissions
                if (DisplayUtils.hasPermissions(activity, permissions)) {
                    activity.launchImagePicker(enabled)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Request code 700 is for the overlay slot and 701 is for the source slot.
                    // Below API M nothing is requested.
                    activity.requestPermissions(permissions, if (enabled) 700 else 701)
                }
            }
        }
    }
}
