package app.ui.dialog;

import android.view.View;

import g.u.b.j_2;

public final class DismissClickListener implements View.OnClickListener {

    public final SettingsDialog owner;

    public DismissClickListener(SettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        final d.b.c.q owner = this.owner;
        final int defaultValue = SettingsDialog.defaultValue;
        
        j_2.e(owner, "this$0");
        // Only closes the settings dialog; this listener reads and stores nothing.
        owner.dismiss();
    }
}
