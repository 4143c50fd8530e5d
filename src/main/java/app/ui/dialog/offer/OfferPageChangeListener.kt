/*
 * Pauses the carousel's auto-advance while the pager is dragged or settling, and schedules the
 * next advance four seconds after scrolling goes idle.
 */
package app.ui.dialog.offer

import androidx.viewpager2.widget.ViewPager2

class OfferPageChangeListener(private val dialog: OffersDialog) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        // Clearing with null removes every pending post on the dialog's handler, including the
        // runnable that advancePage would otherwise repost.
        if (state == ViewPager2.SCROLL_STATE_IDLE) dialog.handler.postDelayed(dialog.autoAdvanceRunnable, 4000)
        else dialog.handler.removeCallbacksAndMessages(null)
    }
}
