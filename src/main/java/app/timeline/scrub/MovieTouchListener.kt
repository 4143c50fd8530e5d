package app.timeline.scrub

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Hands touches on the movie to the presenter's gesture detector (a tap toggles the controls). */
class MovieTouchListener(private val presenter: TimelinePresenter) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        presenter.gestureDetector.onTouchEvent(event)
        return true
    }
}
