/*
 * Forwards a checkbox change to a callback together with the list position given when the listener
 * was made, so one callback can serve many rows.
 */
package app.ui.listener;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final CheckedCallback callback;

    public final int position;

    public CheckedChangeListener(CheckedCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    public interface CheckedCallback{
        void onItemChecked(int position, CompoundButton buttonView, boolean isChecked);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Position is the fixed value from construction, not read from the view.
        callback.onItemChecked(position, buttonView, isChecked);
    }
}
