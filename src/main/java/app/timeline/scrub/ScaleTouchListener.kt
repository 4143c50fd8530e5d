package app.timeline.scrub

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Touches on the view over the strip go to the pinch detector, then to the strip itself, which
 * does not scroll while a pinch is in progress.
 */
class ScaleTouchListener(
        private val detector: ScaleGestureDetector,
        private val presenter: TimelinePresenter,
        private val recyclerView: RecyclerView
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        presenter.layoutManager.scrollEnabled = !presenter.isScaling
        recyclerView.onTouchEvent(event)
        return true
    }
}
