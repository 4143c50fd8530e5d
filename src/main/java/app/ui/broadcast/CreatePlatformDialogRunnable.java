/*
 * Builds and shows the platform dialog, storing it in the activity's platformDialog so
 * PlatformSelectRunnable and PlatformDialogRunnable can update it. The dialog receives the
 * platform list and a flag that is true only when the service controller reports AUTO orientation.
 * Both the activity and the list are captured at construction and checked for null when run
 * executes.
 */
package app.ui.broadcast;

import com.lanmetec.mobistream.ui.broadcast.BroadcastActivity;
import com.lanmetec.mobistream.ui.live.Platform;
import com.lanmetec.mobistream.ui.settings.entities.Orientation;

import app.ui.notify.NotifyCallbacks;
import app.ui.dialog.PlatformDialog;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CreatePlatformDialogRunnable implements Runnable {

    public final BroadcastActivity activity;

    public final List<Platform> platforms;

    public CreatePlatformDialogRunnable(BroadcastActivity broadcastActivity, List<Platform> list) {
        this.activity = broadcastActivity;
        this.platforms = list;
    }

    @Override
    public final void run() {
        BroadcastActivity broadcastActivity = this.activity;
        List<Platform> list = this.platforms;
        Intrinsics.checkNotNullParameter(broadcastActivity, "this$0");
        Intrinsics.checkNotNullParameter(list, "$platforms");
        NotifyCallbacks serviceController = broadcastActivity.serviceController;
        // A null serviceController yields null, which is not AUTO, so the flag is false. Each run
        // creates a new dialog and overwrites the stored reference.
        broadcastActivity.platformDialog = new PlatformDialog(broadcastActivity, list, (serviceController == null ? null : serviceController.getOrientation()) == Orientation.AUTO);
        PlatformDialog platformDialog = broadcastActivity.platformDialog;
        platformDialog.show();
    }
}
