/*
 * Holds the shared state for the timeline screen: the frame adapter and spacing, the layout
 * manager, the PlaybackController and the draggingScale tracker. The listener classes in this
 * package read and change that state through the presenter. The lateinit fields must be assigned
 * before any listener or method that uses them runs, or the access throws. seekToScrollPosition
 * maps the scroll offset to a media position and queues it for SeekRunnable, and formatTime
 * renders positions for the time text.
 */
package app.timeline.scrub

import android.content.Context
import android.view.GestureDetector
import androidx.recyclerview.widget.RecyclerView
import app.frames.DetailViewModel
import app.timeline.frame.FrameAdapter
import app.timeline.frame.FrameSpacingDecoration
import app.timeline.source.FrameSource
import app.ui.binding.MovieDetailBaseBinding
import com.lanmetec.mobistream.ui.media.adapter.BlockingLayoutManager
import com.google.android.exoplayer2.SimpleExoPlayer
import screenrecorder.screenmirroring.R
import kotlin.math.min

class TimelinePresenter(
        val context: Context,
        val frameWidth: Int,
        val binding: MovieDetailBaseBinding,
        val viewModel: DetailViewModel
) : FrameAdapter.FrameListListener{

    var adapter = FrameAdapter(this)
    val spacingDecoration = FrameSpacingDecoration()

    lateinit var frameSource: FrameSource
    lateinit var player: SimpleExoPlayer

    // Gesture/Scale handling
    lateinit var gestureDetector: GestureDetector
    lateinit var layoutManager: BlockingLayoutManager
    lateinit var mediaController: PlaybackController
    lateinit var draggingScale: ProgressTracker
    var isScaling = false
    var playOnResume = false
    var lastScaleTime = 0L
    var firstVisiblePosition: Int = 0
    val lineIndicatorWidth: Int = context.resources.getDimensionPixelSize(
            R.dimen.line_time_indicator_width
    )

    /**
     * Called after each submitList; it clears the running flag that scroll sync and progress sync
     * check.
     */
    override fun onFrameListChanged() {
        draggingScale.running = false
    }

    /**
     * The width of the first visible child stands in for the width of every frame; it is 0 when
     * nothing is laid out, and callers then skip their work.
     */
    fun getFirstVisibleWidth(): Int {
        val firstView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition())
        return firstView?.width ?: 0
    }

    fun startScrub() {
        mediaController.run {
            isScrubbing = true
            resumeAfterScale = isPlaying
            pause()
            // Saved for updateSpacing, which scrolls back to this item.
            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        }
    }

    fun setLayoutOffset(pos: Int, offset: Int) {
        layoutManager.scrollToPositionWithOffset(pos, offset)
    }

    fun seekToScrollPosition(view: RecyclerView) {
        val offset = view.computeHorizontalScrollOffset()
        val range = view.computeHorizontalScrollRange()
        val extent  = view.computeHorizontalScrollExtent()
        val controller = mediaController
        // Nothing to seek when the content fits in the view, which also avoids a division by zero.
        if (range - extent == 0) { return }

        val duration = controller.player.duration
        // Example: offset 500, range 2500, extent 500 and duration 60000 give 500 * 60000 / 2000 =
        // 15000 ms.
        val position = offset * duration / (range - extent)
        val clamped = min(position, duration)
        controller.run {
            seekQueue.offer(clamped)
            // Only the first position of a burst posts the runnable; later ones join the queue
            // until SeekRunnable clears isUserScrolling.
            if (!isUserScrolling) {
                isUserScrolling = true
                handler.post(seekRunnable)
            }
        }
    }

    fun updateSpacing(spacing: Int) {
        spacingDecoration.spacing = spacing
        binding.recyclerView.invalidateItemDecorations()
        // Scrolls back to the item saved by startScrub, inset by half a gap.
        setLayoutOffset(firstVisiblePosition, spacing / 2)
    }

    companion object {
        fun formatTime(timeInMillis: Long): String {
            val milliseconds = timeInMillis % 1000
            val seconds = (timeInMillis / 1000) % 60
            val minutes = (timeInMillis / (1000 * 60)) % 60
            // Hours wrap at 24, so 90000000 ms (25 h) shows as 01:00:00.000.
            val hours = (timeInMillis / (1000 * 60 * 60)) % 24
            return if (hours > 0) {
                String.format("%02d:%02d:%02d.%03d", hours, minutes, seconds, milliseconds)
            } else {
                // Example: 75250 ms gives 01:15.250.
                String.format("%02d:%02d.%03d", minutes, seconds, milliseconds)
            }
        }
    }
}
