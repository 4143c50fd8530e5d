/*
 * Alert dialog with an opacity seek bar, a close icon and a change button; the click listeners
 * receive the dialog itself, and seek bar changes reach onProgressChanged.
 */
package app.ui.singin.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import app.ui.binding.OpacityBindingBase

class WatermarkDialog(
    context: Context,
    initialOpacity: Int,
    val onActionClick: (Dialog) -> Unit,
    val onProgressChanged: (Int) -> Unit
) :
    AlertDialog(context) {
    private val binding = OpacityBindingBase.inflate(LayoutInflater.from(context))

    init {
        // Set before the seek bar listener is attached below, so the preset value does not fire
        // onProgressChanged.
        binding.opacitySeekBar.progress = initialOpacity
        setView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(0))
        binding.closeImage.setOnClickListener(DismissClickListener(this))
        binding.changeButton.setOnClickListener(ConfirmClickListener(this))
        binding.opacitySeekBar.setOnSeekBarChangeListener(SeekBarProgressListener(this))
    }
}
