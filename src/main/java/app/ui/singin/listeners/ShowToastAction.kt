/*
 * Shows the Google Play services error dialog for an error code on the activity, with request code
 * 1002; no toast is shown.
 */
package app.ui.singin.listeners

import com.lanmetec.mobistream.ui.singin.SingYtActivity
import com.google.android.gms.common.GoogleApiAvailability

class ShowToastAction(private val activity: SingYtActivity) : (Int) -> Unit {
    override fun invoke(errorCode: Int) {
        // When getErrorDialog returns null, show is skipped and nothing appears.
        GoogleApiAvailability.getInstance()
            .getErrorDialog(activity, errorCode, 1002)
            ?.show()
    }
}
