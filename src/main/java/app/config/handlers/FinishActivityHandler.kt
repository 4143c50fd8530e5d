/*
 * Closes the config activity whenever a Unit event reaches it.
 */
package app.config.handlers

import com.lanmetec.mobistream.ui.config.ConfigActivity

class FinishActivityHandler(private val activity: ConfigActivity): Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        activity.finish()
    }
}
