/*
 * Opens WatermarkActivity to edit a Watermark, passed under the "watermark" extra, and waits for
 * its result. Implementing (Watermark) -> Unit lets an instance be passed wherever such a function
 * is expected, and invoking it starts the activity.
 */
package app.config.handlers

import android.content.Intent
import com.lanmetec.mobistream.ui.config.ConfigActivity
import com.lanmetec.mobistream.ui.watermark.WatermarkActivity
import com.lanmetec.mobistream.ui.watermark.entities.Watermark

class WatermarkEditorLauncher(val
                              activity: ConfigActivity) : (Watermark) -> Unit {

    override fun invoke(watermark: Watermark) {
        Intent(
            activity,
            WatermarkActivity::class.java
        ).apply {
            putExtra(
                "watermark",
                watermark
            )
        }.also {
            // The result comes back to ConfigActivity under request code 5442
            activity.startActivityForResult(
                it, 5442
            )
        }
    }

}
