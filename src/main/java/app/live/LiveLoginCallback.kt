package app.live

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.lanmetec.mobistream.ui.live.LiveActivity

/**
 *Rappel de la connexion Facebook.
 */

class LiveLoginCallback(private val activity: LiveActivity) : FacebookCallback<Any> {

    override fun onSuccess(loginResult: Any?) {
        // The profile refresh is deferred through runDelayed with 300L.
        runDelayed(RefreshLiveAction(activity), 300L)
        // Success, cancel and error all disable the flag set before login.
        LiveActivity.setAppOpenEnabled(activity,false)
    }

    override fun onCancel() {
        LiveActivity.setAppOpenEnabled(activity,false)
    }

    override fun onError(exception: FacebookException) {
        LiveActivity.setAppOpenEnabled(activity,false)
    }
}
