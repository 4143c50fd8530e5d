/*
 * On each layout change of the watched view, resizes and rotates the floating camera window, at
 * most once per re-arm cycle. It acts only when the surface is ready, autoStart is set and no drag
 * has set cameraStarted. It then clears autoStart, sets the width and height by orientation,
 * updates the window, rotates the GL view and posts ResumeRotationRunnable to re-arm after 250 ms.
 * Clearing autoStart first keeps the layout changes caused by its own updateViewLayout from
 * running this again.
 */
package app.ui.broadcast;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.StreamViewBaseBinding;
import com.pedro.encoder.input.video.CameraHelper;
import com.lanmetec.mobistream.ui.broadcast.CameraService;
import kotlin.jvm.internal.Intrinsics;

public final class RotationLayoutListener implements View.OnLayoutChangeListener {

    public final CameraService service;

    public RotationLayoutListener(CameraService cameraService) {
        this.service = cameraService;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        CameraService cameraService = this.service;
        Intrinsics.checkNotNullParameter(cameraService, "this$0");
        if (cameraService.surfaceReady && cameraService.autoStart && !cameraService.cameraStarted) {
            cameraService.autoStart = false;
            WindowManager.LayoutParams layoutParams = cameraService.layoutParams;
            boolean z = cameraService.isPortrait;
            // Portrait uses windowWidth by windowHeight; landscape swaps them, so 300×500 becomes
            // 500×300.
            layoutParams.width = z ? cameraService.windowWidth : cameraService.windowHeight;
            layoutParams.height = z ? cameraService.windowHeight : cameraService.windowWidth;
            WindowManager windowManager = cameraService.windowManager;
            if (windowManager != null) {
                ViewDataBinding viewDataBinding = cameraService.binding;
                if (viewDataBinding != null) {
                    // A null windowManager or binding raises Kotlin's uninitialized-property
                    // exception instead of skipping the update.
                    windowManager.updateViewLayout(viewDataBinding.getRoot(), layoutParams);
                    StreamViewBaseBinding viewDataBinding2 = cameraService.binding;
                    if (viewDataBinding2 != null) {
                        // The GL view rotation is the camera orientation minus 90 degrees.
                        viewDataBinding2.glView.setRotation((float) (CameraHelper.getCameraOrientation(cameraService) - 90));
                        // Posted on the main looper; until it runs, autoStart stays false and
                        // later layout changes are ignored.
                        new Handler(Looper.getMainLooper()).postDelayed(new ResumeRotationRunnable(cameraService), 250);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("windowManager");
            throw null;
        }
    }
}
