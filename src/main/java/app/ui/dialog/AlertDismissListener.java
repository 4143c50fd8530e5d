package app.ui.dialog;

import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AlertDismissListener implements View.OnClickListener {

    public final EditTextDialog owner;

    public AlertDismissListener(EditTextDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        final AlertDialog owner = this.owner;
        final int defaultValue = EditTextDialog.defaultValue;
        
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Dismisses without reading either input, so onTextConfirmed is never invoked from this
        // button.
        owner.dismiss();
    }
}
