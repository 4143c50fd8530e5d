/*
 * Pager callback in which every selection refreshes the view model's offer state. Selections made
 * while the pager is scrolling also highlight that page in the small indicator adapter and, 50 ms
 * later on the main thread, run a SmoothScrollTask with the slow scroller.
 */
package app.overlay.tasks

import android.os.Handler
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import app.overlay.adapter.OverlaySmallAdapter
import com.lanmetec.mobistream.ui.overlay.OverlayActivity

class PagePositionListener(
    private val activity: OverlayActivity,
    private val indicator: OverlaySmallAdapter,
    private val scroller: SlowSmoothScroller
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.viewModel.updateOfferState(position)
        if (activity.binding.pager.scrollState != ViewPager2.SCROLL_STATE_IDLE) {
            indicator.selectedPosition = position
            indicator.notifyDataSetChanged()
            Handler(Looper.getMainLooper()).postDelayed(
                SmoothScrollTask(scroller, position, activity),
                50L
            )
        }
    }
}
