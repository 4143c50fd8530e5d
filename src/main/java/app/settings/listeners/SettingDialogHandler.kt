/*
 * Opens a SettingsDialog for the tapped option set. The dialog's int result goes to a
 * SettingIntHandler bound to the same index.
 */
package app.settings.listeners

import app.settings.option.OptionSet
import app.ui.dialog.SettingsDialog
import com.lanmetec.mobistream.ui.settings.SettingsActivity

class SettingDialogHandler(private val activity: SettingsActivity) : (OptionSet, Int) -> Unit {

    override fun invoke(setting: OptionSet, index: Int) {
        SettingsDialog(
            activity = activity,
            settings = setting,
            onItemChanged = SettingIntHandler(activity, index)
        ).show()
    }
}
