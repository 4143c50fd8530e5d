/*
 * Opens the overlay screen for a result, passing the selected position as "selected_position"; the
 * reply reaches the config activity with request code 8792.
 */
package app.config.handlers

import android.content.Intent
import com.lanmetec.mobistream.ui.config.ConfigActivity
import com.lanmetec.mobistream.ui.overlay.OverlayActivity

class OpenOverlayHandler(private val activity: ConfigActivity): Function1<Int, Unit> {
    override fun invoke(selectedPosition: Int) {
        activity.startActivityForResult(Intent(activity, OverlayActivity::class.java).apply {
            putExtra("selected_position", selectedPosition)
        }, 8792)
    }
}
