/*
 * Handles the outcome of a Facebook login: every outcome turns the app-open flag back off, and
 * only success also schedules a profile refresh.
 */
package app.live

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import app.util.DisplayUtils
import com.lanmetec.mobistream.ui.live.LiveActivity

/**
 *Rappel de la connexion Facebook.
 */

class LiveLoginCallback(private val activity: LiveActivity) : FacebookCallback<LoginResult> {

    override fun onSuccess(loginResult: LoginResult) {
        // The profile refresh is deferred by 300 ms.
        DisplayUtils.postDelayed(RefreshLiveAction(activity), 300L)
        // The flag is cleared right away, before the delayed refresh runs.
        LiveActivity.setAppOpenEnabled(activity,false)
    }

    override fun onCancel() {
        LiveActivity.setAppOpenEnabled(activity,false)
    }

    override fun onError(exception: FacebookException) {
        LiveActivity.setAppOpenEnabled(activity,false)
    }
}
