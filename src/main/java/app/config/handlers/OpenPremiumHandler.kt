/*
 * Opens the premium screen from the config activity; it takes no arguments.
 */
package app.config.handlers

import com.lanmetec.mobistream.ui.config.ConfigActivity
import com.lanmetec.mobistream.ui.premium.PremiumActivity

class OpenPremiumHandler(private val activity: ConfigActivity): () -> Unit {
    override fun invoke() {
        PremiumActivity.start(activity)
    }
}
