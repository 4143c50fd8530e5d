/*
 * Dismiss listener that hands screen rotation back to the user when its PlatformDialog closes,
 * then drops the dialog's activity reference.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;

public final class OrientationRestoreListener implements DialogInterface.OnDismissListener {

    public final PlatformDialog owner;

    public OrientationRestoreListener(PlatformDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        final Activity activity = owner.activity;
        // Orientation is reset only when an activity is still held and the dialog is marked
        // dismissable.
        if (activity != null && owner.dismissable) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
        }
        // Cleared on every dismiss, whether or not orientation was reset, so the dialog no longer
        // holds the activity.
        owner.activity = null;
    }
}
