/*
 * Lists option sets as settings rows of two kinds: a switch row when a set's last option is a
 * ToggleOption, and a spinner row otherwise. getItemViewType picks the kind, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder casts back to that
 * holder, binds the set, and sets its background and top margin from the set's cornersType. It
 * then wires listener objects built with onSwitchChanged for the toggle, or with onExpandClick for
 * the spinner's image and row. The settings list is read on every call, so replacing it needs a
 * notify call on the adapter.
 */
package app.settings.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.client.core.ui.settings.SpinnerExpandClickListener
import app.client.core.ui.settings.SpinnerItemClickListener
import app.client.core.ui.settings.SwitchChangeClickListener
import app.settings.option.OptionSet
import app.settings.option.ToggleOption
import app.ui.binding.OptionItemBaseBinding
import app.ui.binding.SwitchItemBinding
import com.lanmetec.mobistream.ui.settings.entities.RoundCornersType
import screenrecorder.screenmirroring.R

class SettingsAdapter(
    private val onExpandClick: (OptionSet, Int) -> Unit,
    private val onSwitchChanged: (Int, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        /**
         * Each RoundCornersType maps to one drawable. The when is exhaustive, so a new enum
         * constant will not compile until it is given a drawable here.
         */
        private fun getBackgroundRes(type: RoundCornersType): Int {
            return when (type) {
                RoundCornersType.TOP -> R.drawable.bg_setting_top
                RoundCornersType.BOTTOM -> R.drawable.bg_setting_bottom
                RoundCornersType.ALL -> R.drawable.bg_setting_all
                RoundCornersType.NONE -> R.drawable.bg_setting_none
            }
        }

        /**
         * Only TOP and ALL rows get the settings_top_margin gap; BOTTOM and NONE rows get 0 px.
         */
        private fun getTopMargin(context: Context, type: RoundCornersType): Int {
            return if (type == RoundCornersType.TOP || type == RoundCornersType.ALL) {
                context.resources.getDimensionPixelSize(R.dimen.settings_top_margin)
            } else 0
        }
    }

    var settings: List<OptionSet> = emptyList()

    override fun getItemCount(): Int {
        return settings.size
    }

    override fun getItemViewType(position: Int): Int {
        // A set whose last option is a ToggleOption becomes a switch row (0), any other set a
        // spinner row (1), an empty one too.
        return if (settings[position].options.lastOrNull() is ToggleOption) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view types 0 and 1 must agree with getItemViewType, because onBindViewHolder casts
        // holders by the same numbers. A new row kind needs all three methods changed.
        return if (viewType == 0) {
            val binding =
                DataBindingUtil.inflate<SwitchItemBinding>(LayoutInflater.from(parent.context), R.layout.item_setting_switch, parent, false)
            SwitchViewHolder(binding)
        } else {
            val binding =
                DataBindingUtil.inflate<OptionItemBaseBinding>(LayoutInflater.from(parent.context), R.layout.item_setting_spinner, parent, false)
            SpinnerViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                val switchHolder = holder as SwitchViewHolder
                val setting = settings[position]

                // An empty set skips all binding, so a recycled holder keeps whatever its previous
                // item set.
                if (setting.options.isNotEmpty()) {
                    switchHolder.binding.setItem(setting)
                    val container = switchHolder.binding.container
                    container.setBackgroundResource(
                        getBackgroundRes(setting.cornersType)
                    )
                    // setOnClickListener replaces the listener left from the holder's previous
                    // item, so a recycled row never reports to two listeners.
                    switchHolder.binding.toggle.setOnClickListener(
                        SwitchChangeClickListener(onSwitchChanged, switchHolder)
                    )
                    (container.layoutParams as ViewGroup.MarginLayoutParams).topMargin = getTopMargin(
                        switchHolder.binding.root.context,
                        setting.cornersType
                    )
                    // Applies the bound values now rather than on the next frame, so a recycled
                    // row is not drawn with its old item.
                    switchHolder.binding.executePendingBindings()
                }
            }

            1 -> {
                val spinnerHolder = holder as SpinnerViewHolder
                val setting = settings[position]

                if (setting.options.isNotEmpty()) {
                    spinnerHolder.binding.setItem(setting)
                    // The spinner row puts its background and margin on rootLayout, where the
                    // switch row uses container.
                    spinnerHolder.binding.rootLayout.setBackgroundResource(
                        getBackgroundRes(setting.cornersType)
                    )
                    (spinnerHolder.binding.rootLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                        getTopMargin(
                            spinnerHolder.binding.root.context,
                            setting.cornersType
                        )
                    // The arrow image and the whole row both lead to onExpandClick, each through
                    // its own listener class.
                    spinnerHolder.binding.imageView.setOnClickListener(
                        SpinnerExpandClickListener(onExpandClick, setting, spinnerHolder)
                    )
                    spinnerHolder.binding.rootLayout.setOnClickListener(
                        SpinnerItemClickListener(onExpandClick, setting, spinnerHolder)
                    )
                    spinnerHolder.binding.executePendingBindings()
                }
            }
        }
    }

    class SpinnerViewHolder(@JvmField val binding: OptionItemBaseBinding) : RecyclerView.ViewHolder(binding.root)

    class SwitchViewHolder(@JvmField val binding: SwitchItemBinding) : RecyclerView.ViewHolder(binding.root)
}
