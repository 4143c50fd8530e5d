/*
 * Starts a Facebook login asking for the publish_video permission from the live screen.
 */
package app.live

import com.facebook.login.LoginManager
import com.lanmetec.mobistream.ui.live.LiveActivity

// Demande l'autorisation de publier des vidéos sur Facebook.
internal class FacebookPublishLoginAction(private val activity: LiveActivity) : (Unit) -> Unit {

    override fun invoke(action: Unit) {
        // The app-open flag is turned on before login starts; LiveLoginCallback turns it off on
        // success, cancel and error.
        LiveActivity.setAppOpenEnabled(activity,true)
        LoginManager.getInstance().logInWithPublishPermissions(activity, listOf("publish_video"))
    }
}
