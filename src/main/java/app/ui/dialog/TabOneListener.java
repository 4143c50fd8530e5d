package app.ui.dialog;

import android.view.View;

public final class TabOneListener implements View.OnClickListener {

    public final OptionsDialog owner;

    public TabOneListener(OptionsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Selects option 1 with the closing animation, as the other tab listeners do.
        owner.selectOptionAndDismiss(1);
    }
}
