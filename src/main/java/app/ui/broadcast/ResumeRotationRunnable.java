/*
 * Sets autoStart back to true on the service. RotationLayoutListener posts this 250 ms after
 * resizing, so a later layout change can resize and rotate again.
 */
package app.ui.broadcast;

import com.lanmetec.mobistream.ui.broadcast.CameraService;

import kotlin.jvm.internal.Intrinsics;

public final class ResumeRotationRunnable implements Runnable {

    public final CameraService service;

    public ResumeRotationRunnable(CameraService cameraService) {
        this.service = cameraService;
    }

    @Override
    public final void run() {
        CameraService cameraService = this.service;
        Intrinsics.checkNotNullParameter(cameraService, "this$0");
        cameraService.autoStart = true;
    }
}
