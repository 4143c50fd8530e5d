/*
 * Builds a bottom sheet from the picker-options layout. It gives each of the three option rows its
 * own listener, which receives the selection callback and this dialog, and then clears the
 * background of the sheet's container.
 */
package app.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.PickerOptionsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import screenrecorder.screenmirroring.R

/**
 * Options are delivered as 1 gallery, 2 cancel, 0 default. The callback runs before the sheet is
 * dismissed.
 */
class ImageSelectorDialog(context: Context, onOptionSelected: (Int) -> Unit) : BottomSheetDialog(context) {
    init {
        LayoutInflater.from(context).let { PickerOptionsBinding.inflate(it, null, false) }.apply {
            layoutGallery.setOnClickListener(OptionOneListener(onOptionSelected, this@ImageSelectorDialog))
            layoutCancel.setOnClickListener(OptionTwoListener(onOptionSelected, this@ImageSelectorDialog))
            layoutDefault.setOnClickListener(OptionZeroListener(onOptionSelected, this@ImageSelectorDialog))
            setContentView(root)
        }
        // The container is looked up only after setContentView has placed the layout in it. Making
        // it transparent leaves only the inflated layout's own background visible, and the safe
        // calls skip this step if either lookup returns null.
        window?.apply {
            findViewById<View?>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
