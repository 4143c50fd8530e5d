package app.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.ui.binding.NameInputBinding
import screenrecorder.screenmirroring.R

/**
 * The custom RTMP server dialog (dialog_edit): the server address and the stream key. OK checks
 * them (UrlSubmitListener) and hands the full address to [onTextConfirmed]; the close button
 * dismisses (AlertDismissListener).
 */
class EditTextDialog(
    context: Context,
    private val startText: String,
    @JvmField val onTextConfirmed: (String) -> Unit
) : AlertDialog(context) {

    @JvmField
    val binding: NameInputBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_edit, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Let the dialog take focus and show the keyboard
        window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        setContentView(binding.root)
        binding.setText(startText)
        binding.executePendingBindings()
        binding.container.setOnClickListener(UrlSubmitListener(this))
        binding.clearButton.setOnClickListener(AlertDismissListener(this))
        binding.firstInput.apply {
            requestFocus()
            post(SelectAllRunnable(this, this@EditTextDialog))
        }
    }
}
