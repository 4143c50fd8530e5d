/*
 * Click listener that reports a false choice to the given callback, then closes its
 * PlatformDialog.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FalseOptionListener implements View.OnClickListener {

    public final Function1<Boolean, Unit> onOptionClick;

    public final PlatformDialog owner;

    public FalseOptionListener(Function1<Boolean, Unit> onOptionClick, PlatformDialog owner) {
        this.onOptionClick = onOptionClick;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The callback runs before dismiss, so the caller handles the answer while the dialog is
        // still open.
        onOptionClick.invoke(false);
        owner.dismiss();
    }

}
