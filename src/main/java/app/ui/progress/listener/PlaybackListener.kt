/*
 * Callbacks for playback progress, start, finish, seek and pause, with positions as longs.
 */
package app.ui.progress.listener

interface PlaybackListener {
    fun onProgress(position: Long, duration: Long)
    fun onStart()
    fun onFinished()
    fun onSeek(position: Long)
    fun onPause()
}
