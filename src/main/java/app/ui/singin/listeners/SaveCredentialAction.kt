/*
 * Stores the given account name as the credential's selected account, then sets the activity
 * result to RESULT_OK.
 */
package app.ui.singin.listeners

import android.app.Activity
import com.lanmetec.mobistream.ui.singin.SingYtActivity

class SaveCredentialAction(private val activity: SingYtActivity) : (String) -> Unit {
    override fun invoke(newAccountName: String) {
        activity.mCredential.setSelectedAccountName(newAccountName)
        activity.setResult(Activity.RESULT_OK)
    }
}
