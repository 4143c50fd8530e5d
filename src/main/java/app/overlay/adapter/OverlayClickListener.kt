/*
 * Marks the tapped row as the adapter's selection, passes its position to onItemClick, then
 * refreshes every row so only that row shows selected.
 */
package app.overlay.adapter

import android.view.View

class OverlayClickListener(
    private val holder: OverlaySmallAdapter.SmallViewHolder,
    private val adapter: OverlaySmallAdapter
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val position = holder.adapterPosition
        adapter.selectedPosition = position
        adapter.onItemClick(position)
        adapter.notifyDataSetChanged()
    }
}
