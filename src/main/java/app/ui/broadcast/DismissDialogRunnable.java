/*
 * Dismisses the activity's dialog only when one exists and is currently showing; a null or hidden
 * dialog is left alone.
 */
package app.ui.broadcast;

import android.app.Dialog;

import com.lanmetec.mobistream.ui.broadcast.BroadcastActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogRunnable implements Runnable {

    public final BroadcastActivity activity;

    public DismissDialogRunnable(BroadcastActivity broadcastActivity) {
        this.activity = broadcastActivity;
    }

    @Override
    public final void run() {
        BroadcastActivity broadcastActivity = this.activity;
        Intrinsics.checkNotNullParameter(broadcastActivity, "this$0");
        Dialog dialog = broadcastActivity.dialog;
        // The null-safe isShowing check turns a null dialog into a non-TRUE result. The field is
        // then read again, so a dialog cleared in between is skipped.
        if (Intrinsics.areEqual(dialog == null ? null : Boolean.valueOf(dialog.isShowing()), Boolean.TRUE)) {
            Dialog dialog2 = broadcastActivity.dialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
        }
    }
}
