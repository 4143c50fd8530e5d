/*
 * Converts user-driven scrolling of the frame strip into seeks. Scroll callbacks that arrive while
 * the view is idle, or while draggingScale is running or animating, are ignored.
 */
package app.timeline.scrub

import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class ScrollSyncListener(
        private val presenter: TimelinePresenter
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val started = recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE
        if (!started || presenter.draggingScale.running || presenter.draggingScale.animationStarted) {
            return
        }

        presenter.seekToScrollPosition(recyclerView)
        Timber.d("FramesDraggingScale seekMediaAtRecycler")
    }
}
