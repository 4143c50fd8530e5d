/*
 * Clears the selected account on the activity's credential, then sets the activity result to
 * RESULT_OK, as a callback taking Unit.
 */
package app.ui.singin.listeners

import android.app.Activity
import com.lanmetec.mobistream.ui.singin.SingYtActivity

class ClearCredentialAction(private val activity: SingYtActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        activity.mCredential.setSelectedAccountName(null)
        activity.setResult(Activity.RESULT_OK)
    }
}
