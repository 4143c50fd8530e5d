package app.ui.dialog;

import android.view.View;

public final class TabTwoListener implements View.OnClickListener {

    public final OptionsDialog owner;

    public TabTwoListener(OptionsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Selects option 2 with the closing animation, as the other tab listeners do.
        owner.selectOptionAndDismiss(2);
    }
}
