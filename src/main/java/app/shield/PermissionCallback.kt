package app.shield

import android.os.Build
import com.lanmetec.mobistream.ui.shield.ShieldActivity
import app.util.DisplayUtils

class PermissionCallback(private val activity: ShieldActivity, private val isPortrait: Boolean) : (Int) -> Unit {

    /**
     * Action 0 clears the path and action 1 picks an image. Any other value does nothing.
     */
    override fun invoke(option: Int) {
        when (option) {
            // Clear the chosen image path
            0 -> activity.viewModel.updateImagePath(isPortrait, null)
            // Pick an image, or request the permissions it needs
            1 -> {
                val permissions = ShieldActivity.storagePermissions
                if (DisplayUtils.hasPermissions(activity, permissions)) {
                    activity.launchImagePicker(isPortrait)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Request code 700 is for the portrait slot and 701 is for the landscape slot.
                    // Below API M nothing is requested.
                    activity.requestPermissions(permissions, if (isPortrait) 700 else 701)
                }
            }
        }
    }
}
