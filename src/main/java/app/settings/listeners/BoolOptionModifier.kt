/*
 * Stores a switch's boolean as selected 1 or 0 on the option set at index, in place; does nothing
 * while the list is null.
 */
package app.settings.listeners

class BoolOptionModifier(private val viewModel: SettingsViewModel) : (Int, Boolean) -> Unit {

    override fun invoke(index: Int, value: Boolean) {
        val selected = if (value) 1 else 0
        val setting = viewModel.settingsLive.value?.get(index)
        setting?.selected = selected
    }
}
