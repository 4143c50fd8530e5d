/*
 * Opens the shield editor for a result, passing the current shield result as the "shield" extra;
 * the reply reaches the config activity with request code 8793.
 */
package app.config.handlers

import android.content.Intent
import app.shield.result.ShieldResult
import com.lanmetec.mobistream.ui.config.ConfigActivity
import com.lanmetec.mobistream.ui.shield.ShieldActivity

class OpenShieldHandler(private val activity: ConfigActivity): Function1<ShieldResult, Unit> {
    override fun invoke(shield: ShieldResult) {
        activity.startActivityForResult(Intent(activity, ShieldActivity::class.java).apply {
            putExtra("shield", shield)
        }, 8793)
    }
}
