/*
 * Runnable that asks the held view to lay itself out again, for posting to run later.
 */
package app.ui.sheet;

import android.view.View;

public final class ViewMarginRunnable implements Runnable {

    public final View view;

    public ViewMarginRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        final View v = this.view;
        v.requestLayout();
    }
}
