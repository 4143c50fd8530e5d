/*
 * Runnable that places the cursor after the last character, taking the dialog's first input length
 * as the position.
 */
package app.ui.dialog;

import androidx.appcompat.widget.AppCompatEditText;

public final class SelectAllRunnable implements Runnable {

    public final AppCompatEditText editText;

    public final EditTextDialog owner;

    public SelectAllRunnable(AppCompatEditText editText, EditTextDialog owner) {
        this.editText = editText;
        this.owner = owner;
    }

    @Override
    public final void run() {
        editText.setSelection(owner.binding.firstInput.length());
    }
}
