package app.ui.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TabZeroListener implements View.OnClickListener {

    public final OptionsDialog owner;

    public TabZeroListener(OptionsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        final OptionsDialog owner = this.owner;
        final int defaultState = OptionsDialog.DEFAULT_STATE;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Selects option 0 through the dialog's helper, with the closing animation like the other
        // tab listeners.
        owner.selectOptionAndDismiss(0);
    }
}
