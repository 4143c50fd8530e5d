package app.main.offer;

import android.view.View;

import app.ui.dialog.offer.OffersDialog;

import g.u.b.j_2;

import java.util.Objects;

/**
 * Click listener for the main offer card.
 */
public final class OfferClickListener implements View.OnClickListener {
    public final OfferFragment owner;
    public OfferClickListener(OfferFragment owner) { this.owner = owner; }
    @Override
    public void onClick(View v) {
        OfferFragment.Companion companion = OfferFragment.Companion;
        j_2.e(owner, "this$0");
        OffersDialog.OffersDialogCompanion dialogCompanion = OffersDialog.Companion;
        OfferActionListener actionListener = new OfferActionListener(owner);
        Objects.requireNonNull(dialogCompanion);
        j_2.e(actionListener, "onActionClick");
        // Each click creates and shows a new dialog; passing the child fragment manager ties the
        // dialog to this fragment rather than the activity.
        OffersDialog dialog = new OffersDialog(-1);
        // The action listener is stored as the dialog's onDismissed callback.
        dialog.onDismissed = actionListener;
        dialog.g(owner.getChildFragmentManager(), "OFFER_DIALOG");
    }
}
