package app.ui.dialog;

import android.view.View;

import g.u.a.l_2;
import g.u.b.j_2;

public final class OptionZeroListener implements View.OnClickListener {

    public final ImageSelectorDialog owner;

    public final l_2 onOptionSelected;

    public OptionZeroListener(l_2 onOptionSelected, ImageSelectorDialog owner) {
        this.onOptionSelected = onOptionSelected;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        final l_2 onOptionSelected = this.onOptionSelected;
        final d.b.c.q owner = this.owner;
        final int defaultState = ImageSelectorDialog.DEFAULT_STATE;

        j_2.e(onOptionSelected, "$onOptionSelected");
        j_2.e(owner, "this$0");
        // Reports option 0 before dismissing, so the callback runs while the dialog is still open.
        onOptionSelected.invoke(0);
        owner.dismiss();
    }
}
