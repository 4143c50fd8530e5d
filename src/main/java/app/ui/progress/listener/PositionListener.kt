/*
 * Callbacks for integer position moves, selection, reset and end; the progress tracker and its
 * animator listener call forward, backward and end.
 */
package app.ui.progress.listener

interface PositionListener {
    fun onForward(position: Int)
    fun onBackward(position: Int)
    fun onSelected(position: Int)
    fun onReset()
    fun onEnd()
}
