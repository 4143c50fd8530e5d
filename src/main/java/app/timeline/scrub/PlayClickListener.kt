package app.timeline.scrub

import android.view.View

/** The play button: pauses while the player is set to play, plays otherwise. */
class PlayClickListener(private val presenter: TimelinePresenter) : View.OnClickListener {
    override fun onClick(v: View) {
        presenter.mediaController.run {
            if (player.playWhenReady) pause() else play()
        }
    }
}
