/*
 * Shows an OffersDialog for the given index under the tag OFFER_DIALOG, whose action click opens
 * the premium screen through OpenPremiumAction.
 */
package app.live

import app.ui.dialog.offer.OffersDialog
import com.lanmetec.mobistream.ui.live.LiveActivity

/**
 *Affiche les offres de l'app.
 */

internal class ShowOfferDialogAction(private val activity: LiveActivity): (Int) -> Unit {

    override fun invoke(index: Int) {
        OffersDialog(index)
            .also { it.onActionClick = OpenPremiumAction(activity) }
            .show(activity.supportFragmentManager, "OFFER_DIALOG")
    }
}
