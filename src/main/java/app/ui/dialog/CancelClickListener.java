/*
 * Click listener that asks its OptionsDialog to play its exit animation through animateOut rather
 * than dismissing at once.
 */
package app.ui.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    public final OptionsDialog owner;

    public CancelClickListener(OptionsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.animateOut();
    }
}
