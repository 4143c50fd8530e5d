package app.ui.layout

import java.util.LinkedList

class GestureTracker {
    @JvmField
    val deltas: LinkedList<Pair<Int, Int>> = LinkedList<Pair<Int, Int>>()
    @JvmField
    var lastX = -1
    @JvmField
    var lastY = -1

    fun addPoint(x: Float, y: Float) {
        val x = x.toInt()
        val y = y.toInt()
        // -1 means no previous point, so the first point only sets the baseline.
        if (lastX != -1 && lastY != -1) {
            // Calculate the diff between the previous and current points
            val deltaX = x - lastX
            val deltaY = y - lastY

            // Keep only the most recent deltas
            if (deltas.size > 4) {
                deltas.poll()
            }

            deltas.add(Pair(deltaX, deltaY))
        }

        // Store this as the last point
        lastX = x
        lastY = y
    }
}
