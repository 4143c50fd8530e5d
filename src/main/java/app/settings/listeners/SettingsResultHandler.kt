/*
 * Returns the given option sets to the caller as RESULT_OK under the extra settings_result, then
 * finishes the activity. setResult runs before finish, so the result is in place when the activity
 * closes.
 */
package app.settings.listeners

import android.app.Activity
import android.content.Intent
import app.settings.option.OptionSet
import com.lanmetec.mobistream.ui.settings.SettingsActivity

class SettingsResultHandler(private val activity: SettingsActivity) : (ArrayList<OptionSet>) -> Unit {
    override fun invoke(settings: ArrayList<OptionSet>) {
        with(activity) {
            setResult(Activity.RESULT_OK, Intent().apply {
                putParcelableArrayListExtra("settings_result", settings)
            })
            finish()
        }
    }
}
