package app.shield

import app.ui.dialog.ImageSelectorDialog
import com.lanmetec.mobistream.ui.shield.ShieldActivity

class ConsentCallback(private val activity: ShieldActivity) : (Boolean) -> Unit {

    /**
     * The flag picks the slot the dialog fills: true means overlay, false means source.
     */
    override fun invoke(happenedAction: Boolean) {
        // Show dialog
        ImageSelectorDialog(activity, PermissionCallback(activity, happenedAction)).show()
    }
}
