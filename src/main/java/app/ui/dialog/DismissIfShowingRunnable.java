package app.ui.dialog;

import android.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DismissIfShowingRunnable implements Runnable {

    public final PlatformDialog owner;

    public DismissIfShowingRunnable(PlatformDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final AlertDialog owner = this.owner;
        final int defaultValue = PlatformDialog.defaultValue;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Checking isShowing first means a run after the dialog has already closed does nothing.
        if (owner.isShowing()) {
            owner.dismiss();
        }
    }
}
