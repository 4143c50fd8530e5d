/*
 * Passes received text to the view model's fetchTwInfo with the flag true; used as the Twitch auth
 * dialog's callback.
 */
package app.live

import com.lanmetec.mobistream.ui.live.LiveActivity

/**
 *Achèvement au modèle.
 */

class ForwardTextToViewModelAction(private val activity: LiveActivity) : (String) -> Unit {
    override fun invoke(text: String) = activity.viewModel.fetchTwInfo(text, true)
}
