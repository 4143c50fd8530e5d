package app.premium.listeners

import com.lanmetec.mobistream.ui.premium.PremiumActivity

/**
 * Passes the success flag straight through to proceedResult on the activity.
 */
class ProceedResultCallback(private val activity: PremiumActivity) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        activity.proceedResult(success)
    }
}
