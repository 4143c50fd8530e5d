/*
 * Click listener that dismisses its GamesDialog, with no callback or other work before closing.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.view.View;

public final class DismissOnClickListener implements View.OnClickListener {

    public final GamesDialog owner;

    public DismissOnClickListener(GamesDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.dismiss();
    }
}
