package app.ui.dialog;

import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissOnClickListener implements View.OnClickListener {

    public final GamesDialog owner;

    public DismissOnClickListener(GamesDialog owner) {
        this.owner = owner;
    }

   
    @Override
    public final void onClick(View view) {
        final AlertDialog owner = this.owner;
        final int defaultValue = GamesDialog.defaultValue;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Closes the games dialog and reports no selection to any caller.
        owner.dismiss();
    }
}
