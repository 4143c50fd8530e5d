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
    public final g.i_2 item;

    public LogOutMenuListener(LiveActivity activity, g.i_2 item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        LiveActivity owner = activity;
        g.i_2 pair = item;
        g.u.b.j_2.e(owner, "this$0");
        g.u.b.j_2.e(pair, "$it");
        // Only the log-out item acts, but every item is reported as handled by returning true.
        if (menuItem.getItemId() == R.id.action_log_out) {
            LiveActivity.Companion companion = LiveActivity.Companion;
            // The pair's h field is cast to Platform; any other type there throws
            // ClassCastException.
            owner.getViewModel().logOut((Platform) pair.h);
        }
        return true;
    }
}
