/*
 * Function object that closes the given info activity; its Unit argument is ignored.
 */
package app.info.ui

import com.lanmetec.mobistream.ui.info.InfoActivity

/**
 * Closes the info screen.
 */

class FinishInfoAction(private val activity: InfoActivity) : (Unit) -> Unit {
    override fun invoke(action: Unit) {
        activity.finish()
    }
}
