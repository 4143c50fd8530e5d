package app.premium.listeners

import com.lanmetec.mobistream.ui.premium.PremiumActivity

/**
 * Passes the success flag straight through to onPurchaseResult on the activity.
 */
class ProceedResultCallback(private val activity: PremiumActivity) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        activity.onPurchaseResult(success)
    }
}
