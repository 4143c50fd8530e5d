package app.ui.layout.empty

import android.app.Activity
import com.lanmetec.mobistream.ui.premium.PremiumActivity

/**
 * Puts the paywall before a free user: callers show it only when the user hasn't paid.
 */
class PremiumUpsell(private val activity: Activity) {
    fun show() {
        PremiumActivity.start(activity)
    }
}
