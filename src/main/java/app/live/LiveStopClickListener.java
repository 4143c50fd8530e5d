package app.live;

import android.view.View;

import app.ui.sheet.OneShotEvent;

import com.lanmetec.mobistream.ui.live.LiveActivity;

/**
 * Click listener that posts a -1 event to the LiveActivity view model.
 */
public final class LiveStopClickListener implements View.OnClickListener {
    public final LiveActivity owner;
    public LiveStopClickListener(LiveActivity owner) { this.owner = owner; }
    @Override
    public void onClick(View v) {
        // setValue is allowed here because click callbacks run on the main thread.
        owner.getViewModel().tabChangeEvent.setValue(new OneShotEvent(-1));
    }
}
