/*
 * Shows the result dialog. The layout is inflated through data binding with isEnabled. When
 * enabled, the gallery word inside the primary text is drawn bold in the accent color.
 */
package app.ui.broadcast

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.binding.AbstractTextPairBinding
import screenrecorder.screenmirroring.R

class ResultDialog(context: Context, isEnabled: Boolean) : Dialog(context, R.style.DialogStyle) {
    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent, since setContentView attaches the root afterwards.
        val binding = DataBindingUtil.inflate<AbstractTextPairBinding>(inflater, R.layout.dialog_result, null, false)
        binding.setIsEnabled(isEnabled)
        // The text below is read back, so the binding has to have set it first.
        binding.executePendingBindings()
        setContentView(binding.root)

        if (isEnabled) {
            binding.textPrimary.run {
                val keyword = context.getString(R.string.gallery)
                val fullText = text
                val index = fullText.indexOf(keyword, startIndex = 0, ignoreCase = false)
                // Styling is applied only when the word is found. For example, a 7-letter word at
                // index 10 is styled over 10 to 17.
                if (index != -1) {
                    val finalIndex = index + keyword.length
                    SpannableString(this.text).apply {
                        // Bold uses inclusive bounds and color exclusive; this differs only if
                        // text is later inserted at the edges.
                        setSpan(StyleSpan(Typeface.BOLD), index, finalIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        setSpan(ForegroundColorSpan(ContextCompat.getColor(this@run.context, R.color.colorAccent)), index, finalIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        text = this
                    }
                }
            }
        }
        // Colour 0 is fully transparent, so only the layout's own background shows.
        window?.setBackgroundDrawable(ColorDrawable(0))

    }
}
