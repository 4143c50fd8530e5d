/*
 * Drives pinch-to-zoom on the frame strip. onScaleBegin pauses playback and marks the presenter as
 * scaling. onScale turns the running scale factor into a pixel offset on draggingScale and moves
 * the tracker's position by one once the offset passes a threshold. onScaleEnd animates any
 * leftover offset back to 0 over 150 ms.
 */
package app.timeline.scrub

import android.animation.ValueAnimator
import android.view.ScaleGestureDetector
import android.view.animation.AccelerateDecelerateInterpolator
import kotlin.math.min

class ScaleListener(
        private val presenter: TimelinePresenter
) : ScaleGestureDetector.OnScaleGestureListener {

    override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
        presenter.run {
            isScaling = true
            mediaController.run {
                isScrubbing = true
                // Read before pause(), which clears isPlaying.
                resumeAfterScale = isPlaying
                pause()
            }
        }
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector?) {
        presenter.draggingScale.run {
            if(!animationStarted) {
                // Animates from the current offset down to 0; no second animator starts while
                // animationStarted is set.
                val animator = ValueAnimator.ofInt(offset, 0)
                animator.duration = 150L
                animator.apply {
                    removeAllUpdateListeners()
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener(
                            ScaleAnimatorUpdateListener(this@run)
                    )
                    addListener(
                            ProgressAnimatorListener(this@run)
                    )
                    start()
                }
            }
        }
        presenter.isScaling = false
    }

    override fun onScale(detector: ScaleGestureDetector?): Boolean {
        if (detector == null) {
            return true
        }
        presenter.run {
            val now: Long = System.currentTimeMillis()
            // Skips events within 1 ms of the last handled one; lastScaleTime advances only when a
            // frame width is known.
            if (now - lastScaleTime <= 1) {
                return true
            }

            val totalWidth = getFirstVisibleWidth()
            if (totalWidth > 0) {
                val factor = detector.scaleFactor
                val tracker = draggingScale
                val controller = mediaController
                // zooming in stops once twice the frame count reaches the limit
                val frameCount = adapter.itemCount.toLong() * 2
                // Example: with a duration of 30000 the limit is 30, so 15 items stop further zoom-in.
                val frameLimit = min(80L, controller.player.duration / 1000)
                val atFrameLimit = frameCount >= frameLimit
                if (!tracker.running && !tracker.animationStarted) {
                    tracker.run {
                        scale *= factor
                        // Truncates the scale to two decimals, e.g. 1.0 * 1.057 = 1.057 becomes
                        // 1.05.
                        scale = (scale * 100).toInt() / 100f
                        // Example: width 100 and scale 1.25 gives 2 * (100 - 80) = 40; scale 0.8
                        // gives 2 * (100 - 125) = -50.
                        offset = (2 * (totalWidth - (totalWidth / scale))).toInt()
                        // About 58.8 px for a width of 100.
                        val firstAndLastHideWidth = totalWidth / 1.7f
                        if (offset == 0 && scale == 1f) {
                            listener.onReset()
                        } else {
                            if (position >= 0 && scale != 1f
                                    && offset < firstAndLastHideWidth && offset > -firstAndLastHideWidth) {
                                listener.onSelected(offset)
                            }
                            // Zoom-in step: with width 100, an offset of 60 passes 58.8 and
                            // advances the position unless the frame limit has been reached.
                            if (offset >= firstAndLastHideWidth && scale > 1f) {
                                if (!atFrameLimit) {
                                    moveTo(position + 1)
                                }
                            } else if (offset <= firstAndLastHideWidth * -0.7 && scale < 1f) {
                                // Zoom-out needs an offset at or below -0.7 times the threshold,
                                // about -41.2 for width 100, and stops at position 0.
                                if (position > 0) {
                                    moveTo(position - 1)
                                }
                            }
                        }
                    }
                }

                lastScaleTime = System.currentTimeMillis()
            }
            return true
        }
    }
}
