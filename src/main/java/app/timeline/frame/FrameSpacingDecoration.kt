/*
 * Puts a gap of spacing pixels to the right of each frame except the last, so gaps sit only
 * between frames.
 */
package app.timeline.frame

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FrameSpacingDecoration : RecyclerView.ItemDecoration() {
    var spacing = 0

    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, s: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)

        rect.right = when {
            // A view being removed has no adapter position and gets no gap.
            position == RecyclerView.NO_POSITION -> 0
            position == adapter.itemCount - 1 -> 0
            else -> spacing
        }
    }
}
