/*
 * Writes each edit of the text field into the description of the selected tab's config and
 * re-posts that config through selectedItemData, so selectedItem observers see the new text.
 */
package app.config.handlers

import android.text.Editable
import android.text.TextWatcher
import com.lanmetec.mobistream.ui.config.ConfigActivity

class DescriptionWatcher(val activity: ConfigActivity) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        activity.viewModel.apply {
            val value = editable.toString()
            currentItem?.description = value
            selectedItemData.value = currentItem
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int,
                                   count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int,
                               before: Int, count: Int) {}

}
