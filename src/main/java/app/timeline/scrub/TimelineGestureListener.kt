package app.timeline.scrub

import android.view.GestureDetector
import android.view.MotionEvent

class TimelineGestureListener(private val presenter: TimelinePresenter):
    GestureDetector.SimpleOnGestureListener()
{
    /**
     * Both single and double taps flip showControls from the current controlsVisible value.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val viewModel = presenter.viewModel
        viewModel.showControls.set(!viewModel.controlsVisible.get())
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        val viewModel = presenter.viewModel
        viewModel.showControls.set(!viewModel.controlsVisible.get())
        return true
    }
}
