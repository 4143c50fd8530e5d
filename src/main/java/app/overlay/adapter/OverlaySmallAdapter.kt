/*
 * Shows OverlayItem rows as small cells and keeps a single chosen index in selectedPosition.
 * Binding marks the row whose position equals that index. A tap on checkImage goes through
 * OverlayClickListener, which updates the index, calls onItemClick and refreshes the list.
 */
package app.overlay.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.overlay.model.OverlayItem
import app.ui.binding.ItemOverlaySmallBinding

class OverlaySmallAdapter(
    var selectedPosition: Int,
    val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<OverlaySmallAdapter.SmallViewHolder>() {

    var overlays = emptyList<OverlayItem>()

    override fun getItemCount() = overlays.size

    override fun onBindViewHolder(holder: SmallViewHolder, position: Int) {
        val data = overlays[position]
        // An index outside 0 until itemCount, such as -1, leaves every row unselected.
        val selected = (selectedPosition == position)
        with(holder.binding) {
            state = data
            this.selected = selected
            // The listener keeps the holder and reads its adapter position at click time, not the
            // position bound here.
            checkImage?.setOnClickListener(OverlayClickListener(holder, this@OverlaySmallAdapter))
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmallViewHolder {
        val binding =
            ItemOverlaySmallBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return SmallViewHolder(binding)
    }

    class SmallViewHolder(val binding: ItemOverlaySmallBinding) : RecyclerView.ViewHolder(binding.root)
}
