/*
 * Sets the service controller's sound to the opposite of the muted flag, and does nothing without
 * a controller.
 */
package app.ui.broadcast

import com.lanmetec.mobistream.ui.broadcast.BroadcastActivity

class MuteToggleCallback(
    private val activity: BroadcastActivity
) : Function1<Boolean, Unit> {

    override fun invoke(muted: Boolean) {
        val ctrl = activity.serviceController
        ctrl?.setSoundEnabled(!muted)
    }
}
