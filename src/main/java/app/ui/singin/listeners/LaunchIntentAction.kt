/*
 * Starts the given intent from the activity and waits for its result under request code 1001.
 */
package app.ui.singin.listeners

import android.content.Intent
import com.lanmetec.mobistream.ui.singin.SingYtActivity

class LaunchIntentAction(private val activity: SingYtActivity) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        activity.startActivityForResult(intent, 1001)
    }
}
