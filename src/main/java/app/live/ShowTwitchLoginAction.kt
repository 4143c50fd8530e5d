/*
 * Opens the Twitch auth dialog with the app's client id and forwards the text it returns to the
 * view model.
 */
package app.live

import com.lanmetec.mobistream.ui.live.LiveActivity
import screenrecorder.screenmirroring.R

/**
 *Ouvre le webdialog d'autorisation Twitch.
 */

class ShowTwitchLoginAction(private val activity: LiveActivity) : (Unit) -> Unit {

    override fun invoke(action: Unit) {
        LiveActivity.setAppOpenEnabled(activity,true)
        val id = activity.getString(R.string.twitch_client_id)
        TwitchAuthDialog(activity, id, ForwardTextToViewModelAction(activity)).show()
    }
}
