package app.live

import com.lanmetec.mobistream.ui.config.ConfigActivity
import com.lanmetec.mobistream.ui.live.LiveActivity

/**
 * Ouvre l'activité pour sélectionner un préréglage.
 */

class ShowConfigAction(private val activity: LiveActivity) : (List<String>) -> Unit {

    override fun invoke(rtmpUrls: List<String>) {
        // This is the current live tab, which may be null before any value is set.
        val tab = activity.viewModel.tabIndexLive.value
        ConfigActivity.start(activity, rtmpUrls, tab)
    }
}
