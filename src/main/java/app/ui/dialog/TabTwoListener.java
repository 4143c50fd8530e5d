package app.ui.dialog;

import android.view.View;

import g.u.b.j_2;

public final class TabTwoListener implements View.OnClickListener {

    public final OptionsDialog owner;

    public TabTwoListener(OptionsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        final OptionsDialog owner = this.owner;
        final int defaultState = OptionsDialog.DEFAULT_STATE;
        j_2.e(owner, "this$0");
        // Selects option 2 and uses the same trailing arguments as the other tab listeners.
        OptionsDialog.selectOptionAndDismiss(owner, 2, false, 2);
    }
}
