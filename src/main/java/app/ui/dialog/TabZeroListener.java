package app.ui.dialog;

import android.view.View;

public final class TabZeroListener implements View.OnClickListener {

    public final OptionsDialog owner;

    public TabZeroListener(OptionsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Selects option 0 through the dialog's helper, with the closing animation like the other
        // tab listeners.
        owner.selectOptionAndDismiss(0);
    }
}
