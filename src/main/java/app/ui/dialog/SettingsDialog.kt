/*
 * Builds a list dialog for one OptionSet: the RecyclerView gets a layout manager and a fresh
 * OptionListAdapter, then the set goes to the binding as its view model. A tap reports the row's
 * position and then closes the dialog.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.settings.option.OptionSet
import app.ui.binding.RecyclerBaseBinding
import app.ui.sheet.adapter.OptionListAdapter
import com.lanmetec.mobistream.ui.settings.SettingsActivity
import screenrecorder.screenmirroring.R

/**
 * The choices of one option set (dialog_settings); the picked position goes to [onItemChanged] and
 * closes the dialog, the close image closes it (DismissClickListener).
 */
class SettingsDialog(
    activity: SettingsActivity,
    private val settings: OptionSet,
    private val onItemChanged: (Int) -> Unit
) : AppCompatDialog(activity) {

    @JvmField
    val binding: RecyclerBaseBinding =
        DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_settings, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = OptionListAdapter { position ->
            onItemChanged(position)
            dismiss()
        }
        binding.closeImage.setOnClickListener(DismissClickListener(this))
        // This is set only after the adapter is attached, so the pending bindings run below have
        // an adapter to fill.
        binding.setViewModel(settings)
        binding.executePendingBindings()
    }
}
