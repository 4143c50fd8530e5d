/*
 * Click handler tied to a RecordingFragment. It keeps only the fragment and reads its recorder
 * field on each click, so a recorder attached after construction is still used.
 */
package app.ui.broadcast;

import android.view.View;

import app.ui.notify.NotifyCallbacks;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchCameraClickListener implements View.OnClickListener {

    public final RecordingFragment host;

    public SwitchCameraClickListener(RecordingFragment recordingFragment) {
        this.host = recordingFragment;
    }

    @Override
    public final void onClick(View view) {
        RecordingFragment recordingFragment = this.host;
        Intrinsics.checkNotNullParameter(recordingFragment, "this$0");
        // Calls switchCamera on the fragment's recorder; does nothing while the recorder is null.
        NotifyCallbacks notifyCallbacks2 = recordingFragment.recorder;
        if (notifyCallbacks2 != null) {
            notifyCallbacks2.switchCamera();
        }
    }
}
