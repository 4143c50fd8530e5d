/*
 * Requests window insets for a view once it attaches, then stops listening; detaching does
 * nothing.
 */
package app.ui.layout

import android.view.View

class InsetsRequestListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
        v.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
