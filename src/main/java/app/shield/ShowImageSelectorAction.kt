package app.shield

import app.ui.dialog.ImageSelectorDialog
import com.lanmetec.mobistream.ui.shield.ShieldActivity

class ShowImageSelectorAction(private val activity: ShieldActivity) : (Boolean) -> Unit {

    /**
     * The flag picks the slot the dialog fills: true means portrait, false means landscape.
     */
    override fun invoke(isPortrait: Boolean) {
        // Show dialog
        ImageSelectorDialog(activity, PermissionCallback(activity, isPortrait)).show()
    }
}
