/*
 * Callback that moves the overlay pager to the given page, using ViewPager2's default smooth
 * scroll.
 */
package app.overlay.tasks

import com.lanmetec.mobistream.ui.overlay.OverlayActivity

class SetCurrentPageAction(
    private val activity: OverlayActivity
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        activity.binding.pager.setCurrentItem(p1)
    }
}
