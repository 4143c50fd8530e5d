/*
 * Opens SingYtActivity and waits for it to return a result.
 */
package app.live

import android.content.Intent
import com.lanmetec.mobistream.ui.live.LiveActivity
import com.lanmetec.mobistream.ui.singin.SingYtActivity

/**
 *Passer activité pour se connecter à YouTube
 */

class OpenSingYtAction(private val activity: LiveActivity) : (Unit) -> Unit {

    override fun invoke(action: Unit) {
        val intent = Intent(activity, SingYtActivity::class.java)
        // The result comes back to the live activity tagged with request code 1004.
        activity.startActivityForResult(intent, 1004)
    }
}
