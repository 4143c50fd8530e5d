/*
 * Click listener that dismisses the SettingsDialog it holds, ignoring the clicked view it is
 * given.
 */
package app.ui.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final SettingsDialog owner;

    public DismissClickListener(SettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.dismiss();
    }
}
