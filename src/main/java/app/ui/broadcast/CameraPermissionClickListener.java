/*
 * Handles a click on the fragment's start control. It builds the permission list, adding the
 * camera permission only when the recorder reports that it is recording. It then either launches
 * the recorder's intent for a result or asks for the missing permissions, so the outcome comes
 * back to the fragment under request code 71 or 800.
 */
package app.ui.broadcast;

import android.view.View;

import app.ui.notify.NotifyCallbacks;
import app.util.DisplayUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class CameraPermissionClickListener implements View.OnClickListener {

    /**
     * Fragment whose recorder field and permission calls this listener uses; it is set once in the
     * constructor.
     */
    public final PermissionFragment host;

    public CameraPermissionClickListener(PermissionFragment permissionFragment) {
        this.host = permissionFragment;
    }

    @Override
    public final void onClick(View view) {
        PermissionFragment permissionFragment = this.host;
        Intrinsics.checkNotNullParameter(permissionFragment, "this$0");
        NotifyCallbacks notifyCallbacks = permissionFragment.recorder;
        String[] elements;
        // A null recorder gives null, which is not TRUE, so it takes the base-set branch.
        if (Intrinsics.areEqual(notifyCallbacks == null ? null : Boolean.valueOf(notifyCallbacks.isRecording()), Boolean.TRUE)) {
            // Camera permission is needed in addition to the base set
            String[] strArr = PermissionFragment.PERMISSIONS;
            int length = strArr.length;
            // copyOf pads the new last slot with null, and the next line fills it. For example, a
            // base set of 2 gives a 3-element array with the camera at index 2, while the shared
            // PERMISSIONS array stays unchanged.
            String[] result = Arrays.copyOf(strArr, length + 1);
            result[length] = "android.permission.CAMERA";
            elements = result;
        } else {
            elements = PermissionFragment.PERMISSIONS;
        }
        // When hasPermissions returns true, the recorder's intent starts under request code 71; otherwise
        // permissions are requested under 800.
        if (DisplayUtils.hasPermissions(permissionFragment, elements)) {
            NotifyCallbacks notifyCallbacks2 = permissionFragment.recorder;
            // The recorder is read again here, so if it is null the click does nothing even with
            // every permission granted.
            if (notifyCallbacks2 != null) {
                permissionFragment.startActivityForResult(notifyCallbacks2.getIntent(), 71);
            }
        } else {
            permissionFragment.requestPermissions(elements, 800);
        }
    }
}
