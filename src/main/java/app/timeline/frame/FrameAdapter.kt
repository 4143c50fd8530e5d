/*
 * Shows Frame items in a RecyclerView through a data-bound item layout and tells its
 * FrameListListener each time a list is submitted. The diff callback never matches two frames, so
 * each submission replaces every row, and the adapter also calls notifyDataSetChanged.
 */
package app.timeline.frame

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data.common.Frame
import app.ui.binding.ThumbnailTimerBinding
import screenrecorder.screenmirroring.R

class FrameAdapter(
        private val listener: FrameListListener
) : ListAdapter<Frame, FrameAdapter.FrameViewHolder>(FrameDiffCallback()) {

    override fun onBindViewHolder(holder: FrameViewHolder, position: Int) {
        val frame = getItem(position)
        // Applies the binding now rather than on the next frame, so a recycled holder is not drawn
        // with the previous frame's data.
        holder.binding.setItem(frame)
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrameViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ThumbnailTimerBinding = DataBindingUtil.inflate(
            inflater, R.layout.item_frame, parent, false
        )
        return FrameViewHolder(binding)
    }

    override fun submitList(list: MutableList<Frame>?) {
        super.submitList(list)
        notifyDataSetChanged()
        // Runs as soon as submitList returns, which may be before ListAdapter has finished diffing
        // in the background.
        listener.onFrameListChanged()
    }

    class FrameViewHolder(
            val binding: ThumbnailTimerBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Both checks return false for every pair, so DiffUtil treats each new item as an insert and
     * each old one as a removal.
     */
    class FrameDiffCallback : DiffUtil.ItemCallback<Frame>() {
        override fun areItemsTheSame(oldFrame: Frame, newFrame: Frame): Boolean {
            return false
        }

        override fun areContentsTheSame(oldFrame: Frame, newFrame: Frame): Boolean {
            return false
        }

    }

    interface FrameListListener {
        fun onFrameListChanged()
    }
}
