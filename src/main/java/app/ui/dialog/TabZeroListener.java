package app.ui.dialog;

import android.view.View;

import g.u.b.j_2;

public final class TabZeroListener implements View.OnClickListener {

    public final OptionsDialog owner;

    public TabZeroListener(OptionsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        final OptionsDialog owner = this.owner;
        final int defaultState = OptionsDialog.DEFAULT_STATE;

        j_2.e(owner, "this$0");
        // Selects option 0 through the dialog's helper. All three tab listeners pass the same last
        // two arguments.
        OptionsDialog.selectOptionAndDismiss(owner, 0, false, 2);
    }
}
