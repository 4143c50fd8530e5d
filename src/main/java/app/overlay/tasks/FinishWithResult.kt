/*
 * Finishes the overlay activity, first setting an OK result when either flag in the pair is set:
 * the first flag adds the pager's current page and the second marks a purchase. If the user has
 * not purchased and the pager is on one of the first five pages, the premium upsell is also shown
 * before the activity finishes.
 */
package app.overlay.tasks

import android.app.Activity
import android.content.Intent
import app.ui.layout.empty.PremiumUpsell
import com.lanmetec.mobistream.ui.overlay.OverlayActivity
import com.lanmetec.mobistream.util.billing.BillingManager

class FinishWithResult(
    private val activity: OverlayActivity
) : Function1<Pair<Boolean, Boolean>, Unit> {
    override fun invoke(p1: Pair<Boolean, Boolean>) {
        if (p1.first || p1.second) {
            // if not purchased, show the upsell while the pager is before page 5
            if (activity.billingManager?.let { BillingManager.purchased } == false) {
                if(activity.binding.pager.currentItem < 5) {
                    PremiumUpsell(activity).show()
                }
            }
            activity.setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    if (p1.first)
                        putExtra(
                            "position_result",
                            activity.binding.pager.currentItem
                        )
                    if (p1.second)
                        putExtra("was_purchased_result", p1.second)
                }
            )
        }
        activity.finish()
    }
}
