/*
 * Clears cameraStarted on the service, so RotationLayoutListener may again resize and rotate the
 * window on a later layout change.
 */
package app.ui.broadcast;

import com.lanmetec.mobistream.ui.broadcast.CameraService;

import kotlin.jvm.internal.Intrinsics;

public final class ClearLockRunnable implements Runnable {

    public final CameraService service;

    public ClearLockRunnable(CameraService cameraService) {
        this.service = cameraService;
    }

    @Override
    public final void run() {
        CameraService cameraService = this.service;
        Intrinsics.checkNotNullParameter(cameraService, "this$0");
        cameraService.cameraStarted = false;
    }
}
