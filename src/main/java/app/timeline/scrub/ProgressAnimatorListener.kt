/*
 * Animator listener that copies an animation's lifecycle into a ProgressTracker. Start sets
 * running and animationStarted, and end clears both on either side of the listener's onEnd call.
 * Every callback resets scale to 1, and all except start zero the offset.
 */
package app.timeline.scrub

import android.animation.Animator

class ProgressAnimatorListener(
    private val tracker: ProgressTracker
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
        tracker.scale = 1.0f
        tracker.offset = 0
    }

    override fun onAnimationEnd(animation: Animator) {
        tracker.running = false
        tracker.listener.onEnd()
        tracker.animationStarted = false
        tracker.scale = 1.0f
        tracker.offset = 0
    }

    override fun onAnimationRepeat(animation: Animator) {
        tracker.scale = 1.0f
        tracker.offset = 0
    }

    override fun onAnimationStart(animation: Animator) {
        tracker.running = true
        tracker.animationStarted = true
        tracker.scale = 1.0f
    }
}
