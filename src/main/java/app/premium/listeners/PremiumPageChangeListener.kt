/*
 * When paging comes to rest, queues a PremiumAdvanceTask on the activity's handler to run after
 * 3000 ms. Any drag or settling clears every pending callback and message on that handler.
 */
package app.premium.listeners

import androidx.viewpager.widget.ViewPager
import com.lanmetec.mobistream.ui.premium.PremiumActivity

class PremiumPageChangeListener(private val activity: PremiumActivity) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            activity.handler.postDelayed(PremiumAdvanceTask(activity), 3000)
        } else {
            activity.handler.removeCallbacksAndMessages(null)
        }
    }
}
