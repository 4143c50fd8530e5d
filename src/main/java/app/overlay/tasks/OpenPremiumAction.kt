/*
 * Zero-argument callback that opens the premium screen from the overlay activity; the offer dialog
 * uses it for its action click.
 */
package app.overlay.tasks

import com.lanmetec.mobistream.ui.overlay.OverlayActivity
import com.lanmetec.mobistream.ui.premium.PremiumActivity

class OpenPremiumAction(
    private val activity: OverlayActivity
) : Function0<Unit> {
    override fun invoke() {
        PremiumActivity.start(activity)
    }
}
