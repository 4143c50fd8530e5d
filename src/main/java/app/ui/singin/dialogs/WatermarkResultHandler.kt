/*
 * Returns the given watermark to the caller as an OK result under the "watermark_result" extra,
 * then closes the watermark activity.
 */
package app.ui.singin.dialogs

import android.app.Activity
import android.content.Intent
import com.lanmetec.mobistream.ui.watermark.WatermarkActivity
import com.lanmetec.mobistream.ui.watermark.entities.Watermark

class WatermarkResultHandler(private val activity: WatermarkActivity) : (Watermark) -> Unit {
    override fun invoke(watermark: Watermark) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("watermark_result", watermark))
        activity.finish()
    }

}
