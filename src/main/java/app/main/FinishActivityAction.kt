/*
 * Invoked as a Unit callback, it finishes the MainActivity it holds.
 */
package app.main

import com.lanmetec.mobistream.ui.main.MainActivity

class FinishActivityAction(private var activity: MainActivity) : (Unit) -> Unit {

    override fun invoke(nothing: Unit) = activity.finish()
}
