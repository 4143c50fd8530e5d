/*
 * Turns PlaybackController events into UI changes on the presenter's binding: the play button's
 * selected state and the time text. While playing, onProgress scrolls the frame strip so that it
 * follows the playback position. It skips this while the tracker is running or animating a scale.
 */
package app.timeline.scrub

import app.ui.progress.listener.PlaybackListener

class PlaybackCallbacks(
        private val presenter: TimelinePresenter
) : PlaybackListener {
    override fun onStart() {
        presenter.binding.btnPlay.isSelected = false

    }

    override fun onSeek(position: Long) {
        presenter.binding.timeText.text = TimelinePresenter.formatTime(position)
    }

    override fun onPause() {
        presenter.binding.btnPlay.isSelected = false
    }

    override fun onProgress(position: Long, total: Long) {
        presenter.binding.btnPlay.isSelected = true
        presenter.run {
            if (draggingScale.running || draggingScale.animationStarted) {
                return
            }

            val totalWidth = getFirstVisibleWidth()
            // Example: frames 100 px wide, 20 items, position 15000 of 30000 gives
            // -(100*20*15000/30000) = -1000, shifting item 0 left by 1000 px; a width of 0, before
            // layout, keeps the offset at 0.
            val offset = if (totalWidth > 0) {
                -(totalWidth * layoutManager.itemCount * position /
                        mediaController.player.duration).toInt()
            } else 0


            setLayoutOffset(
                    0,
                    offset
            )

            binding.timeText.text = TimelinePresenter.formatTime(position)
        }
    }

    override fun onFinished() {
        presenter.run {
            binding.btnPlay.isSelected = true
        }
    }
}
