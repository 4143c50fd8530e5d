/*
 * Sets the int as selected on the set at index, then reassigns the same list to settingsLive so
 * that observers are notified.
 */
package app.settings.listeners

import com.lanmetec.mobistream.ui.settings.SettingsActivity

class SettingIntHandler(private val activity: SettingsActivity, private val index: Int) : (Int) -> Unit {
    override fun invoke(value: Int) {
        val settingsLive = activity.viewModel.settingsLive
        val list = settingsLive.value
        list?.get(index)?.selected = value
        settingsLive.value = list
    }
}
