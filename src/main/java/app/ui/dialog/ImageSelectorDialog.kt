package app.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.PickerOptionsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import screenrecorder.screenmirroring.R

/**
 * Options are delivered as 0 gallery, 1 cancel, 2 default. The callback runs before the sheet is
 * dismissed.
 */
class ImageSelectorDialog(context: Context, onOptionSelected: (Int) -> Unit) : BottomSheetDialog(context) {
    init {
        LayoutInflater.from(context).let { PickerOptionsBinding.inflate(it, null, false) }.apply {
            layoutGallery.setOnClickListener { onOptionSelected(0); dismiss() }
            layoutCancel.setOnClickListener { onOptionSelected(1); dismiss() }
            layoutDefault.setOnClickListener { onOptionSelected(2); dismiss() }
            setContentView(root)
        }
        window?.apply {
            // Clears the bottom sheet container's background so the inflated layout's own
            // background and corners show.
            findViewById<View?>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
