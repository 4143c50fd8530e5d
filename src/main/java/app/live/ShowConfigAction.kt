/*
 * Opens the config screen for the given platforms, passing along the live tab index read from the
 * view model.
 */
package app.live

import com.lanmetec.mobistream.ui.config.ConfigActivity
import com.lanmetec.mobistream.ui.live.LiveActivity
import com.lanmetec.mobistream.ui.live.Platform

/**
 * Ouvre l'activité pour sélectionner un préréglage.
 */

class ShowConfigAction(private val activity: LiveActivity) : (List<Platform>) -> Unit {

    override fun invoke(platforms: List<Platform>) {
        val tab = activity.viewModel.tabIndexLive.value
        ConfigActivity.start(activity, platforms, tab)
    }
}
