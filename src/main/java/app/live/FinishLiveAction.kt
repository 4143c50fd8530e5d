/*
 * Function object that finishes the live activity, ignoring its Unit argument.
 */
package app.live

import com.lanmetec.mobistream.ui.live.LiveActivity

/**
 * Simple activité d'achèvement.
 */

class FinishLiveAction(private val activity: LiveActivity) : (Unit) -> Unit {

    override fun invoke(action: Unit) = activity.finish()
}
