/*
 * A stateless singleton of the insets-handler type; the view and its padding are left as they are.
 */
package app.premium.listeners

import android.view.View
import android.view.WindowInsets
import app.ui.layout.InitialPadding

object NoOpInsetsHandler : (View, WindowInsets, InitialPadding) -> Unit {

    override fun invoke(view: View, insets: WindowInsets, initialPadding: InitialPadding) {
        // Intentionally does nothing
    }
}
