/*
 * Shows the offers dialog under the "OFFER_DIALOG" tag, with its action button wired to open the
 * premium screen.
 */
package app.config.handlers

import app.ui.dialog.offer.OffersDialog
import com.lanmetec.mobistream.ui.config.ConfigActivity

class ShowOfferDialogHandler(private val activity: ConfigActivity): Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        OffersDialog(-1).apply {
            onActionClick = OpenPremiumHandler(this@ShowOfferDialogHandler.activity)
            show(this@ShowOfferDialogHandler.activity.supportFragmentManager, "OFFER_DIALOG")
        }
    }
}
