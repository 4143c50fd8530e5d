package app.ui.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {

    public final SettingsDialog owner;

    public DismissClickListener(SettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        final androidx.appcompat.app.AppCompatDialog owner = this.owner;
        final int defaultValue = SettingsDialog.defaultValue;
        
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Only closes the settings dialog; this listener reads and stores nothing.
        owner.dismiss();
    }
}
