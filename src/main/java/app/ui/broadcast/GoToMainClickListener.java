/*
 * Click handler that opens the main screen through MainActivity's companion start helper, passing
 * the broadcast activity as the context.
 */
package app.ui.broadcast;

import android.view.View;

import com.lanmetec.mobistream.ui.broadcast.BroadcastActivity;
import com.lanmetec.mobistream.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GoToMainClickListener implements View.OnClickListener {

    public final BroadcastActivity activity;

    public GoToMainClickListener(BroadcastActivity broadcastActivity) {
        this.activity = broadcastActivity;
    }

    @Override
    public final void onClick(View view) {
        BroadcastActivity broadcastActivity = this.activity;
        Intrinsics.checkNotNullParameter(broadcastActivity, "this$0");
        // Nothing here finishes or otherwise changes the broadcast activity itself.
        MainActivity.Companion.start(broadcastActivity);
    }
}
