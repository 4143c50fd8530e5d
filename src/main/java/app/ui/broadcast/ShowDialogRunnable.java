/*
 * Shows the activity's dialog if the field is set when run executes. Unlike DismissDialogRunnable,
 * it does not check isShowing first.
 */
package app.ui.broadcast;

import android.app.Dialog;

import com.lanmetec.mobistream.ui.broadcast.BroadcastActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShowDialogRunnable implements Runnable {

    public final BroadcastActivity activity;

    public ShowDialogRunnable(BroadcastActivity broadcastActivity) {
        this.activity = broadcastActivity;
    }

    @Override
    public final void run() {
        BroadcastActivity broadcastActivity = this.activity;
        Intrinsics.checkNotNullParameter(broadcastActivity, "this$0");
        Dialog dialog = broadcastActivity.dialog;
        if (dialog != null) {
            dialog.show();
        }
    }
}
