/*
 * Returns a ShieldResult to the caller: it sets RESULT_OK with the result under the extra key
 * shield_result, then closes the activity.
 */
package app.shield

import android.app.Activity
import android.content.Intent
import app.shield.result.ShieldResult
import com.lanmetec.mobistream.ui.shield.ShieldActivity

class ResultCallback(private val activity: ShieldActivity) : (ShieldResult) -> Unit {

    override fun invoke(result: ShieldResult) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("shield_result", result))
        activity.finish()
    }
}
