/*
 * Callback taking Unit that shows an offer dialog, built with the argument 3, under the tag
 * OFFER_DIALOG; the dialog's action click opens the premium screen.
 */
package app.overlay.tasks

import app.ui.dialog.offer.OffersDialog
import com.lanmetec.mobistream.ui.overlay.OverlayActivity

class ShowOfferDialogAction(
    private val activity: OverlayActivity
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        OffersDialog(3).apply {
            onActionClick = OpenPremiumAction(this@ShowOfferDialogAction.activity)
        }
            .show(activity.supportFragmentManager, "OFFER_DIALOG")
    }
}
