/*
 * Handles clicks in a popup menu tied to one platform entry. The log-out item asks the activity's
 * view model to log out the Platform held as the second half of the pair.
 */
package app.live;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.lanmetec.mobistream.ui.live.LiveActivity;
import com.lanmetec.mobistream.ui.live.Platform;

import screenrecorder.screenmirroring.R;

/**
 * Menu item click listener for log-out popup menu.
 */
public final class LogOutMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final LiveActivity activity;
    public final kotlin.Pair<android.view.View, Platform> item;

    public LogOutMenuListener(LiveActivity activity, kotlin.Pair<android.view.View, Platform> item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_log_out) {
            activity.getViewModel().logout(item.getSecond());
        }
        // Returns true for every item, so the click counts as handled even when it is not log-out.
        return true;
    }
}
