/*
 * Tracks an integer position that starts at 0 and reports moves to a PositionListener. moveTo
 * calls onForward or onBackward before storing the new position, sets running and resets scale,
 * and does nothing when the position is unchanged. The other flags are driven by
 * ProgressAnimatorListener.
 */
package app.timeline.scrub

import app.ui.progress.listener.PositionListener

class ProgressTracker(
    val listener: PositionListener
) {
    var position = START_POSITION
    var offset = 0
    var running = false
    var animationStarted = false
    var scale = 1.0f

    fun moveTo(newPosition: Int) {
        if (newPosition > position) {
            running = true
            listener.onForward(newPosition)
            position = newPosition
            scale = 1.0f
        } else if (newPosition < position) {
            running = true
            listener.onBackward(newPosition)
            position = newPosition
            scale = 1.0f
        }
    }
    companion object {
        const val START_POSITION = 0
    }
}
