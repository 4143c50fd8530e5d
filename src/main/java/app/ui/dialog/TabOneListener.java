package app.ui.dialog;

import android.view.View;

import g.u.b.j_2;

public final class TabOneListener implements View.OnClickListener {

    public final OptionsDialog owner;

    public TabOneListener(OptionsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        final OptionsDialog owner = this.owner;
        final int defaultState = OptionsDialog.DEFAULT_STATE;
        j_2.e(owner, "this$0");
        // Selects option 1 and uses the same trailing arguments as the other tab listeners.
        OptionsDialog.selectOptionAndDismiss(owner, 1, false, 2);
    }
}
