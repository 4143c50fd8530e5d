package app.premium.listeners

import com.lanmetec.mobistream.ui.premium.PremiumActivity

/**
 * Forwards the boolean result unchanged to the activity's onPurchaseResult.
 */
class ProceedResultHandler(private val activity: PremiumActivity) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        activity.onPurchaseResult(success)
    }
}
