/*
 * Closes the given MediaActivity when invoked as a callback.
 */
package app.frames

import com.lanmetec.mobistream.ui.media.MediaActivity

class MediaFinishHandler(private val activity: MediaActivity) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        activity.finish()
    }
}
