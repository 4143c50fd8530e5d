/*
 * Runnable that shows a long toast saying the YouTube channel is unavailable, using the context of
 * its UrlManager.
 */
package app.ui.notify;

import android.content.Context;
import android.widget.Toast;

import screenrecorder.screenmirroring.R;

public final class ChannelToastRunnable implements Runnable {

    public final UrlManager host;

    public ChannelToastRunnable(UrlManager host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // Context is read when run, not stored, and supplies both the toast and its text.
        final Context context = this.host.getContext();
        Toast
                .makeText
                (
                        context,
                        context.getString(R.string.youtube_channel_unavailable),
                        Toast.LENGTH_LONG
                )
                .show();
    }
}
