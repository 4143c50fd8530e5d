/*
 * Runnable that dismisses its PlatformDialog, meant for posting so the close happens later.
 */
package app.ui.dialog;

import android.app.AlertDialog;

public final class DismissIfShowingRunnable implements Runnable {

    public final PlatformDialog owner;

    public DismissIfShowingRunnable(PlatformDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The isShowing check makes a late run do nothing if the dialog already closed.
        if (owner.isShowing()) {
            owner.dismiss();
        }
    }
}
