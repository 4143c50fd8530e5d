/*
 * Asks the live view model to refresh the profile; LiveLoginCallback posts it after a successful
 * login.
 */
package app.live

import com.lanmetec.mobistream.ui.live.LiveActivity

/**
 *Simple actualisation de tâche
 */

class RefreshLiveAction(private val activity: LiveActivity) : () -> Unit {

    override fun invoke() = activity.viewModel.refreshProfile()
}
