package app.timeline.scrub

import android.os.Handler
import android.os.Looper
import app.ui.progress.listener.PlaybackListener
import e.h.b.a.l1
import e.h.b.a.p2.d0
import e.h.b.a.x1
import java.util.ArrayDeque

class PlaybackController(
        val player: x1,
        val listener: PlaybackListener
) : l1.c_2 {
    val handler = Handler(Looper.getMainLooper())
    /**
     * Holds pending seek positions. SeekRunnable drains all of them on the main looper.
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
        player.B()
        // the flag is set once and message 23 goes to the player's internal handler
        val impl = player.e_4
        if (!impl.x) {
            impl.x = true
            val internalHandler = impl.h.m as d0
            val message = d0.c()
            message.a = internalHandler.a.obtainMessage(23, 1, 0)
            message.b()
        }

        player.B()
        player.q_2.a(true)
        player.r_2.a(false)
        player.e_4.n(this)
    }

    /**
     * Does nothing unless player.m() is true, so onPause fires once per pause.
     */
    fun pause() {
        if (player.m()) {
            player.x(false)
            isPlaying = false
            handler.removeCallbacks(positionRunnable)
            listener.onPause()
        }
    }

    fun play() {
        if (!player.m()) {
            // After the end was reached, it seeks before starting again.
            if (playbackEnded) {
                playbackEnded = false
                player.u(player.j(), -9223372036854775807L)
            }

            player.x(true)
            isPlaying = true
            handler.post(positionRunnable)
            listener.onFinished()
        }
    }

    override fun g(playWhenReady: Boolean, playbackState: Int) {
        // 4: playback reached the end
        if (playbackState == 4) {
            // Stops the position loop and marks the end so the next play() seeks first.
            isPlaying = false
            handler.removeCallbacks(positionRunnable)
            playbackEnded = true
            listener.onStart()
        }
    }

    inner class SeekRunnable : Runnable {
        override fun run() {
            while (!seekQueue.isEmpty()) {
                val position: Long? = seekQueue.poll()
                position?.let {
                    // A seek to exactly p() counts as ended, so play() will seek before starting.
                    playbackEnded = it == player.p()
                    player.u(
                            player.j(),
                            it
                    )

                    // While paused, the seek is reported so the time label still updates.
                    if (!isPlaying) {
                        listener.onSeek(player.k())
                    }
                }
            }

            // Cleared only after draining, so the next scroll posts this runnable again.
            isUserScrolling = false
        }
    }

    inner class PositionRunnable : Runnable {
        override fun run() {
            // The loop ends when not playing and polls every 500 ms while scrubbing. Otherwise it
            // reposts at once, reporting full progress or, during user scrolling, only the time.
            when {
                !isPlaying -> {
                    handler.removeCallbacks(positionRunnable)
                }
                isScrubbing -> handler.postDelayed(positionRunnable, 500)
                !isUserScrolling -> {
                    listener.onProgress(
                            player.k(),
                            player.p()
                    )

                    handler.post(positionRunnable)
                }
                else -> {
                    listener.onSeek(player.k())
                    handler.post(positionRunnable)
                }
            }
        }
    }
}
