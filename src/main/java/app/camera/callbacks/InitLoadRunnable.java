package app.camera.callbacks;

import app.ui.sheet.OneShotEvent;
import app.stream.core.ui.setup.StreamSetup;

import java.util.List;

/**
 * Runs once: starts the countdown when no platform is set up, otherwise
 * connects to every platform of the current setup.
 */
public final class InitLoadRunnable implements Runnable {

    public final CameraViewModel owner;

    public InitLoadRunnable(CameraViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        final CameraViewModel viewModel = owner;
        g.u.b.j_2.e(viewModel, "this$0");
        // The recording flag makes this one-shot: a second run returns before starting a timer or
        // a connection.
        if (viewModel.recording) return;
        viewModel.recording = true;
        StreamSetup setup = viewModel.settings;
        List platforms;
        if (setup == null) {
            platforms = null;
        } else {
            platforms = setup.platforms;
        }
        // A missing setup or platform list counts as empty, so it falls through to the countdown.
        if (platforms == null) {
            platforms = g.q.q.g_3;
        }
        if (platforms.isEmpty()) {
            viewModel.countdownTimer = new CountdownTimer(viewModel);
            viewModel.countdownTimer.start();
        } else {
            viewModel.platformsMutable.postValue(new OneShotEvent<>(platforms));
            int lim = platforms.size();
            // Both counters start fresh for each connect and go to the handler together with lim,
            // the number of platforms.
            g.u.b.m_2 completedCount = new g.u.b.m_2();
            g.u.b.m_2 successCount = new g.u.b.m_2();
            // Pending paths are cleared before connecting, so the handler starts from an empty
            // collection.
            viewModel.pendingPaths.clear();
            viewModel.urlManager.connect(platforms, new PlatformConnectHandler(viewModel, successCount, completedCount, lim));
        }
    }
}
