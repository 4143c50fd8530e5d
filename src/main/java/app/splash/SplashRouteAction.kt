/*
 * Routes the splash screen on a boolean result: true opens the main screen, false the premium
 * screen, and the splash activity finishes in both cases.
 */
package app.splash

import android.content.Intent
import com.lanmetec.mobistream.ui.main.MainActivity
import com.lanmetec.mobistream.ui.premium.PremiumActivity
import com.lanmetec.mobistream.ui.splash.SplashActivity

class SplashRouteAction(private val activity: SplashActivity) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it)
            MainActivity.start(activity)
        else
            activity.startActivity(Intent(activity, PremiumActivity::class.java))
        activity.finish()
    }
}
