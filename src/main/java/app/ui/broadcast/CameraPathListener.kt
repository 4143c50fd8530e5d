/*
 * Turns each animation frame's integer value into a position and passes it to
 * cameraService.updatePosition. With no point list, the position moves in a straight line from
 * (startX, startY). With a point list, the value is an index into the list. Past the list's end,
 * the position continues from the last point using the tail steps.
 */
package app.ui.broadcast

import android.animation.ValueAnimator
import android.graphics.Point
import com.lanmetec.mobistream.ui.broadcast.CameraService

class CameraPathListener(
    private val points: List<Point>?,
    private val startX: Int,
    private val scaleX: Float,
    private val startY: Int,
    private val scaleY: Float,
    private val cameraService: CameraService,
    private val tailStepX: Double,
    private val tailStepY: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val x: Int
        val y: Int
        if (points == null) {
            // The value is cast to Int, so the animator must produce ints (ValueAnimator.ofInt); a
            // float animator throws ClassCastException here.
            val t = animation.animatedValue as Int
            // For example, with t = 10, startX = 100 and scaleX = 2.5, x = 125.
            x = (startX + scaleX * t).toInt()
            y = (startY + scaleY * t).toInt()
        } else {
            val size = points.size
            val iT = animation.animatedValue as Int
            val position: Point
            if (iT < size) {
                position = points[iT]
            } else {
                // Past the end of the path: continue linearly from the last point
                val lastPoint = points.last()
                position = Point(
                    (lastPoint.x + (iT - 100) * tailStepX).toInt(),
                    (lastPoint.y + (iT - 100) * tailStepY).toInt()
                )
            }
            x = position.x
            y = position.y
        }
        cameraService.updatePosition(x, y)
    }
}
