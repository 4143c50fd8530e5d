/*
 * Click listener that closes the EditTextDialog it was built with, whichever view reported the
 * click.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.view.View;

public final class AlertDismissListener implements View.OnClickListener {

    public final EditTextDialog owner;

    public AlertDismissListener(EditTextDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.dismiss();
    }
}
