package app.main.offer;

import android.view.View;

import app.ui.dialog.offer.OffersDialog;

/**
 * Click listener for the main offer card.
 */
public final class OfferClickListener implements View.OnClickListener {
    public final SettingsFragment owner;
    public OfferClickListener(SettingsFragment owner) { this.owner = owner; }
    @Override
    public void onClick(View v) {
        PremiumLauncher actionListener = new PremiumLauncher(owner);
        // Each click creates and shows a new dialog; passing the child fragment manager ties the
        // dialog to this fragment rather than the activity.
        OffersDialog dialog = new OffersDialog(-1);
        // The action listener is stored as the dialog's onActionClick callback.
        dialog.onActionClick = actionListener;
        dialog.show(owner.getChildFragmentManager(), "OFFER_DIALOG");
    }
}
