/*
 * Marks one platform as approved or not approved in the activity's platform dialog. The activity,
 * platform and flag are captured at construction and applied only when run executes.
 */
package app.ui.broadcast;

import com.lanmetec.mobistream.ui.broadcast.BroadcastActivity;
import com.lanmetec.mobistream.ui.live.Platform;

import app.ui.dialog.PlatformDialog;
import kotlin.jvm.internal.Intrinsics;

public final class PlatformSelectRunnable implements Runnable {

    public final BroadcastActivity activity;

    public final boolean enable;

    public final Platform platform;

    public PlatformSelectRunnable(BroadcastActivity broadcastActivity, Platform platform2, boolean z) {
        this.activity = broadcastActivity;
        this.platform = platform2;
        this.enable = z;
    }

    @Override
    public final void run() {
        BroadcastActivity broadcastActivity = this.activity;
        Platform platform2 = this.platform;
        boolean z = this.enable;
        Intrinsics.checkNotNullParameter(broadcastActivity, "this$0");
        // These checks throw for a null activity or platform before the dialog field is read.
        Intrinsics.checkNotNullParameter(platform2, "$platform");
        PlatformDialog platformDialog = broadcastActivity.platformDialog;
        // Does nothing until CreatePlatformDialogRunnable has set platformDialog, so earlier postings
        // are lost.
        if (platformDialog != null) {
            platformDialog.setPlatformApproved(platform2, z);
        }
    }
}
