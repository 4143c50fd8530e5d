package app.premium.listeners

import com.lanmetec.mobistream.ui.premium.PremiumActivity

/**
 * Hands the boolean outcome as is to the activity's onPurchaseResult.
 */
class ProceedResultAction(private val activity: PremiumActivity) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        activity.onPurchaseResult(success)
    }
}
