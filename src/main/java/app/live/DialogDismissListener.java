package app.live;

import android.content.DialogInterface;

/**
 * Dialog dismiss listener that clears the auth result callback.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final TwitchAuthDialog owner;

    public DialogDismissListener(TwitchAuthDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clearing the callback on dismiss means the closed dialog no longer holds a result
        // callback.
        owner.setOnAuthResult(null);
    }
}
