/*
 * Opens the settings screen for a result with the given option sets, copied into an ArrayList
 * because the parcelable list extra requires one; replies come back under request code 8791.
 */
package app.config.handlers

import android.content.Intent
import com.lanmetec.mobistream.ui.config.ConfigActivity
import com.lanmetec.mobistream.ui.settings.SettingsActivity
import app.settings.option.OptionSet

class OpenSettingsHandler(private val activity: ConfigActivity): Function1<List<OptionSet>, Unit> {
    override fun invoke(sets: List<OptionSet>) {
        activity.startActivityForResult(Intent(activity, SettingsActivity::class.java).apply {
            putParcelableArrayListExtra("settings", ArrayList(sets))
        }, 8791)
    }
}
