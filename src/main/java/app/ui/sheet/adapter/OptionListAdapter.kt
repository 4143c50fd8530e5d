package app.ui.sheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.settings.option.Option
import app.ui.binding.SectionBaseBinding
import screenrecorder.screenmirroring.R

/**
 * The settings dialog's list of one option set's options (item_option rows), the [selected] one
 * marked; a tap hands the row's position to [onItemClick]. The dialog's binding sets [items] and
 * [selected].
 */
class OptionListAdapter(private val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<OptionListAdapter.OptionViewHolder>() {

    @JvmField
    var items: List<Option> = emptyList()

    @JvmField
    var selected: Int = 0

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val holder = OptionViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_option, parent, false)
        )
        holder.binding.root.setOnClickListener(HolderClickListener(onItemClick, holder))
        return holder
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.binding.setItem(items[position])
        holder.binding.setSelected(position == selected)
        holder.binding.executePendingBindings()
    }

    class OptionViewHolder(val binding: SectionBaseBinding) : RecyclerView.ViewHolder(binding.root)
}
