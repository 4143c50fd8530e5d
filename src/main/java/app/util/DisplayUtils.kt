package app.util

import android.content.Context
import android.content.res.Resources
import androidx.annotation.RawRes

/**
 * The app's small helpers for views, bitmaps, permissions and the screen. Callers also reach it
 * under older names (common.util.DisplayUtils, e.h.b.d.a ...): those calls point here.
 */
object DisplayUtils {

    // region bindings (data-binding adapters)

    // endregion

    // region data

    /**
     * The text of a raw resource.
     */
    @JvmStatic
    fun readRawText(context: Context, @RawRes id: Int): String =
        context.resources.openRawResource(id).bufferedReader().use { it.readText() }

    /**
     * The screen's aspect ratio (long side / short side): callers scale a height by it to get the
     * width.
     */
    @JvmStatic
    fun getDensity(): Float {
        val metrics = Resources.getSystem().displayMetrics
        return maxOf(metrics.widthPixels, metrics.heightPixels).toFloat() /
            minOf(metrics.widthPixels, metrics.heightPixels)
    }

    // endregion

    // region main, paywall, info

    // endregion

    // region live, config, settings

    // endregion

    // region overlay, shield, watermark

    // endregion

    // region broadcast, camera

    // endregion

    // region media

    // endregion
}
