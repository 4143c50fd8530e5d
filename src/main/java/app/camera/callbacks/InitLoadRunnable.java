/*
 * Starts a broadcast session once per recording, using the recording flag to block re-entry. An
 * empty or missing platform list starts a countdown timer. Otherwise the list is posted as a
 * one-shot event, the pending paths are cleared, and the URL manager fetches URLs for the
 * platforms. It reports to a handler that gets two zeroed counters and the platform count.
 */
package app.camera.callbacks;

import app.ui.sheet.OneShotEvent;
import app.config.handlers.BroadcastConfig;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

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
        // The flag is set before any other work, so a second run during recording returns at once.
        if (viewModel.getRecording()) return;
        viewModel.setRecording(true);
        BroadcastConfig setup = viewModel.getSettings();
        List platforms;
        if (setup == null) {
            platforms = null;
        } else {
            platforms = setup.getPlatforms();
        }
        // Null settings and a null platform list both become an empty list, which leads to the
        // countdown branch.
        if (platforms == null) {
            platforms = CollectionsKt.emptyList();
        }
        if (platforms.isEmpty()) {
            viewModel.setCountdownTimer(new CountdownTimer(viewModel));
            viewModel.getCountdownTimer().start();
        } else {
            viewModel.getPlatformsMutable().postValue(new OneShotEvent<>(platforms));
            int lim = platforms.size();
            // Ref.IntRef holders let the handler change the counters across its callbacks; both
            // start at zero.
            Ref.IntRef failedCount = new Ref.IntRef();
            Ref.IntRef successCount = new Ref.IntRef();
            viewModel.getPendingPaths().clear();
            viewModel.getUrlManager().fetchUrls(platforms, new PlatformConnectHandler(viewModel, failedCount, successCount, lim));
        }
    }
}
