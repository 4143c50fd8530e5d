/*
 * Shows OverlayItem rows through ItemOverlayLargeBinding, giving each row its item and the view
 * model's current premium value. Taps on a row's root layout go to a NavigateClickListener built
 * on the same view model. The overlays list is read on each bind, so after replacing it the caller
 * must notify the adapter.
 */
package app.overlay.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.overlay.tasks.OverlayViewModel
import app.overlay.model.OverlayItem
import app.ui.binding.ItemOverlayLargeBinding
import app.client.core.ui.overlay.adapter.NavigateClickListener

class OverlayLargeAdapter(
    private val viewModel: OverlayViewModel
) : RecyclerView.Adapter<OverlayLargeAdapter.LargeViewHolder>() {

    var overlays = emptyList<OverlayItem>()

    override fun getItemCount() = overlays.size

    override fun onBindViewHolder(holder: LargeViewHolder, position: Int) {
        val data = overlays[position]

        with(holder.binding) {
            state = data
            // premium is read once per bind, so a row keeps the old value after premium changes
            // until the row is bound again.
            selected = viewModel.premium.value
            // rootLayout is nullable here, so a layout without it gets no click listener.
            rootLayout?.setOnClickListener(NavigateClickListener(viewModel))
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LargeViewHolder {
        val binding =
            ItemOverlayLargeBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return LargeViewHolder(binding)
    }

    class LargeViewHolder(val binding: ItemOverlayLargeBinding) : RecyclerView.ViewHolder(binding.root)
}
