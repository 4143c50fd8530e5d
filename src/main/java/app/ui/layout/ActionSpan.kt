/*
 * Clickable text span that runs the given action on tap and draws its text without the default
 * underline.
 */
package app.ui.layout

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ActionSpan(private val action: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        action()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }


}
