/*
 * Toggles the view model's hideControls on a single or double tap, writing the negation of
 * controlsHidden rather than of hideControls.
 */
package app.timeline.scrub

import android.view.GestureDetector
import android.view.MotionEvent

class TimelineGestureListener(private val presenter: TimelinePresenter):
    GestureDetector.SimpleOnGestureListener()
{
    /**
     * Both single and double taps flip hideControls.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val viewModel = presenter.viewModel
        viewModel.hideControls.set(!viewModel.controlsHidden.get())
        // Returning true marks the tap as consumed.
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        val viewModel = presenter.viewModel
        viewModel.hideControls.set(!viewModel.controlsHidden.get())
        return true
    }
}
