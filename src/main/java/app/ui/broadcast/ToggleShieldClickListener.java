/*
 * Click handler that forwards to toggleShield on the fragment's recorder, read at click time. Each
 * click makes one call, and nothing happens while the recorder is null.
 */
package app.ui.broadcast;

import android.view.View;

import app.ui.notify.NotifyCallbacks;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleShieldClickListener implements View.OnClickListener {

    public final RecordingFragment host;

    public ToggleShieldClickListener(RecordingFragment recordingFragment) {
        this.host = recordingFragment;
    }

    @Override
    public final void onClick(View view) {
        RecordingFragment recordingFragment = this.host;
        Intrinsics.checkNotNullParameter(recordingFragment, "this$0");
        NotifyCallbacks notifyCallbacks = recordingFragment.recorder;
        if (notifyCallbacks != null) {
            notifyCallbacks.toggleShield();
        }
    }
}
