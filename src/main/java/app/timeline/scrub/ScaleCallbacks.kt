/*
 * Maps pinch events on the timeline strip to presenter and view model calls. A selected position
 * sets the frame spacing, and a forward or backward step loads frames. The end of a pinch resets
 * the spacing, realigns the strip, seeks the player and resumes playback if it was asked for.
 */
package app.timeline.scrub

import app.ui.progress.listener.PositionListener
import timber.log.Timber

class ScaleCallbacks(
        private val presenter: TimelinePresenter
): PositionListener {

    override fun onReset() {
        presenter.startScrub()
    }

    override fun onSelected(pos: Int) {
        presenter.updateSpacing(pos)
    }

    override fun onEnd() {
        // Spacing returns to 0 and the whole list redraws before the strip is realigned and the
        // player seeks to where it now stands.
        presenter.updateSpacing(0)
        presenter.adapter.notifyDataSetChanged()
        presenter.setLayoutOffset(presenter.firstVisiblePosition, 0)
        presenter.seekToScrollPosition(
                presenter.binding.recyclerView
        )

        presenter.startScrub()
        presenter.mediaController.run {
            isScrubbing = false
            if(resumeAfterScale) {
                // The flag is cleared before playing, so a later pinch does not resume playback on
                // its own.
                resumeAfterScale = false
                play()
            }
        }
    }

    /**
     * More frames are loaded from the current item count only when loadFramesAtStep returns false.
     */
    override fun onForward(step: Int) {
        presenter.viewModel.run {
            val last = presenter.adapter.itemCount
            if(!loadFramesAtStep(step)) {
                loadNewFrames(last, step)
            } else {
                Timber.d("FramesDraggingScale loadFrames step=$step")
            }
        }
    }

    override fun onBackward(step: Int) {
        presenter.viewModel.loadFramesAtStep(step)
    }

}
