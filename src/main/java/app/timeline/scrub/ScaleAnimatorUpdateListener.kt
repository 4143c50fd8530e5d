/*
 * Copies each animated value into the tracker's offset and reports it to the tracker's listener
 * while the settle animation runs.
 */
package app.timeline.scrub

import android.animation.ValueAnimator

class ScaleAnimatorUpdateListener(
        private val draggingScale: ProgressTracker
): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(anim: ValueAnimator) {
        val offset = anim.animatedValue as Int
        draggingScale.offset = offset
        draggingScale.listener.onSelected(offset)
    }

}
