package app.ui.dialog;

import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.internal.Intrinsics;

public final class SelectAllRunnable implements Runnable {

    public final AppCompatEditText editText;

    public final EditTextDialog owner;

    public SelectAllRunnable(AppCompatEditText editText, EditTextDialog owner) {
        this.editText = editText;
        this.owner = owner;
    }

    @Override
    public final void run() {
        final EditText editText = this.editText;
        final EditTextDialog owner = this.owner;
        final int defaultValue = EditTextDialog.defaultValue;

        Intrinsics.checkNotNullParameter(editText, "$this_apply");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // This cursor position is the urlInput length. If editText is a different field with
        // shorter text, setSelection throws IndexOutOfBoundsException.
        editText.setSelection(owner.binding.firstInput.length());
    }
}
