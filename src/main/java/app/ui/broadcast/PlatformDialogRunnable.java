/*
 * Passes the flag captured at construction to the activity's platform dialog through showResult,
 * along with a new MuteToggleCallback bound to the same activity. The dialog field is read when
 * run executes, not when the runnable is built.
 */
package app.ui.broadcast;

import com.lanmetec.mobistream.ui.broadcast.BroadcastActivity;

import app.ui.dialog.PlatformDialog;
import kotlin.jvm.internal.Intrinsics;

public final class PlatformDialogRunnable implements Runnable {

    public final BroadcastActivity activity;

    public final boolean show;

    public PlatformDialogRunnable(BroadcastActivity broadcastActivity, boolean z) {
        this.activity = broadcastActivity;
        this.show = z;
    }

    @Override
    public final void run() {
        BroadcastActivity broadcastActivity = this.activity;
        boolean z = this.show;
        Intrinsics.checkNotNullParameter(broadcastActivity, "this$0");
        // A null platformDialog means the dialog has not been created yet, so the result is dropped.
        PlatformDialog platformDialog = broadcastActivity.platformDialog;
        if (platformDialog != null) {
            platformDialog.showResult(z, new MuteToggleCallback(broadcastActivity));
        }
    }
}
