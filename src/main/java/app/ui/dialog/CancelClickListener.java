package app.ui.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener implements View.OnClickListener {

    public final OptionsDialog owner;

    public CancelClickListener(OptionsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        final OptionsDialog owner = this.owner;
        final int defaultState = OptionsDialog.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Closes through animateOut instead of dismiss and reports no option, the same as the
        // close button.
        owner.animateOut();
    }
}
