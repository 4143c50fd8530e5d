/*
 * Opens the premium screen; ShowOfferDialogAction attaches it to the offer dialog's action click.
 */
package app.live

import com.lanmetec.mobistream.ui.live.LiveActivity
import com.lanmetec.mobistream.ui.premium.PremiumActivity

/**
 *Simple ouverture des offres
 */

internal class OpenPremiumAction(private val activity: LiveActivity) : () -> Unit {

    override fun invoke() = PremiumActivity.start(activity)
}
