package app.ui.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TabOneListener implements View.OnClickListener {

    public final OptionsDialog owner;

    public TabOneListener(OptionsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        final OptionsDialog owner = this.owner;
        final int defaultState = OptionsDialog.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Selects option 1 with the closing animation, as the other tab listeners do.
        owner.selectOptionAndDismiss(1);
    }
}
