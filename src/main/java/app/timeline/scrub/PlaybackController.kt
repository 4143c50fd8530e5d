/*
 * Wraps a SimpleExoPlayer with play and pause calls that report to a PlaybackListener, and runs
 * two runnables on the main thread. PositionRunnable reposts itself while playing: it sends
 * onProgress, or onSeek while the user is scrolling, and it polls every 500 ms while scrubbing.
 * SeekRunnable drains seekQueue, which seekToScrollPosition fills from scroll events. It seeks to
 * each queued position in turn and then clears isUserScrolling, so the next scroll posts a fresh
 * drain. isScrubbing and resumeAfterScale are set from outside; this class only reads isScrubbing.
 */
package app.timeline.scrub

import android.os.Handler
import android.os.Looper
import app.ui.progress.listener.PlaybackListener
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import java.util.ArrayDeque

class PlaybackController(
        val player: SimpleExoPlayer,
        val listener: PlaybackListener
) : Player.Listener {
    val handler = Handler(Looper.getMainLooper())
    /**
     * The 30 is only an initial capacity; ArrayDeque grows, so no position from a burst of scroll
     * events is dropped.
     */
    val seekQueue = ArrayDeque<Long>(30)
    val seekRunnable = SeekRunnable()
    val positionRunnable = PositionRunnable()

    var playbackEnded = false
    var isUserScrolling = false
    var resumeAfterScale = false
    var isScrubbing = false
    var isPlaying = false

    init {
        // playback pauses at the end of the item
        player.setPauseAtEndOfMediaItems(true)

        player.setWakeMode(C.WAKE_MODE_LOCAL)
        player.addListener(this)
    }

    /**
     * Does nothing unless player.playWhenReady is true, so onPause fires once per pause.
     */
    fun pause() {
        if (player.playWhenReady) {
            player.playWhenReady = false
            isPlaying = false
            handler.removeCallbacks(positionRunnable)
            listener.onPause()
        }
    }

    fun play() {
        if (!player.playWhenReady) {
            if (playbackEnded) {
                playbackEnded = false
                // C.TIME_UNSET restarts the current item from its default position.
                player.seekTo(player.currentMediaItemIndex, C.TIME_UNSET)
            }

            player.playWhenReady = true
            isPlaying = true
            // Posted rather than called directly, so the first progress report runs after play()
            // returns.
            handler.post(positionRunnable)
            // Reports through onFinished, which in PlaybackCallbacks marks the play button
            // selected.
            listener.onFinished()
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // 4: playback reached the end
        if (playbackState == Player.STATE_ENDED) {
            isPlaying = false
            handler.removeCallbacks(positionRunnable)
            playbackEnded = true
            // Reported as onStart, which clears the play button's selected state, just as onPause
            // does.
            listener.onStart()
        }
    }

    inner class SeekRunnable : Runnable {
        override fun run() {
            // Every queued position is sought in order within one run; the last one decides where
            // playback stays.
            while (!seekQueue.isEmpty()) {
                val position: Long? = seekQueue.poll()
                position?.let {
                    // A seek to exactly the duration counts as ended, so play() will seek before starting.
                    playbackEnded = it == player.duration
                    player.seekTo(
                            player.currentMediaItemIndex,
                            it
                    )

                    if (!isPlaying) {
                        listener.onSeek(player.currentPosition)
                    }
                }
            }

            // Cleared only once the queue is empty, so seekToScrollPosition keeps at most one
            // drain pending.
            isUserScrolling = false
        }
    }

    inner class PositionRunnable : Runnable {
        override fun run() {
            when {
                !isPlaying -> {
                    handler.removeCallbacks(positionRunnable)
                }
                // While scrubbing, polling slows to once every 500 ms and reports nothing.
                isScrubbing -> handler.postDelayed(positionRunnable, 500)
                !isUserScrolling -> {
                    listener.onProgress(
                            player.currentPosition,
                            player.duration
                    )

                    // A post with no delay repeats on each pass of the main looper rather than at
                    // a fixed rate.
                    handler.post(positionRunnable)
                }
                else -> {
                    listener.onSeek(player.currentPosition)
                    handler.post(positionRunnable)
                }
            }
        }
    }
}
