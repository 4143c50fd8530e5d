/*
 * A no-argument callback that opens PremiumActivity from the given fragment, with request code
 * 872, so that fragment's onActivityResult can recognise the reply.
 */
package app.main.offer

import android.content.Intent
import com.lanmetec.mobistream.ui.premium.PremiumActivity

class PremiumLauncher(private val settingsFragment: SettingsFragment) : () -> Unit {

    override fun invoke() {
        settingsFragment.startActivityForResult(
                Intent(settingsFragment.requireActivity(), PremiumActivity::class.java),
                872
        )
    }
}
