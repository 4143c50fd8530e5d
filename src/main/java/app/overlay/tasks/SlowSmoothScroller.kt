/*
 * Linear smooth scroller whose time per pixel is 100 divided by the display's density dpi, for
 * example 0.25 ms at 400 dpi; null metrics divide by 1.
 */
package app.overlay.tasks

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import com.lanmetec.mobistream.ui.overlay.OverlayActivity

class SlowSmoothScroller(
    activity: OverlayActivity
) : LinearSmoothScroller(activity) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        return 100.0f / (displayMetrics?.densityDpi ?: 1)
    }
}
