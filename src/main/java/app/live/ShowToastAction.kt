/*
 * Shows a long toast for a string resource id, using the live activity as context.
 */
package app.live

import android.widget.Toast
import com.lanmetec.mobistream.ui.live.LiveActivity

/**
 *Montre un toast.
 */

class ShowToastAction(private val activity: LiveActivity) : (Int) -> Unit {

    override fun invoke(message: Int) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
