package app.main.offer;

import android.view.View;

import app.ui.dialog.offer.OffersDialog;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Click listener for the main offer card.
 */
public final class OfferClickListener implements View.OnClickListener {
    public final SettingsFragment owner;
    public OfferClickListener(SettingsFragment owner) { this.owner = owner; }
    @Override
    public void onClick(View v) {
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        OffersDialog.Companion dialogCompanion = OffersDialog.Companion;
        PremiumLauncher actionListener = new PremiumLauncher(owner);
        Objects.requireNonNull(dialogCompanion);
        Intrinsics.checkNotNullParameter(actionListener, "onActionClick");
        // Each click creates and shows a new dialog; passing the child fragment manager ties the
        // dialog to this fragment rather than the activity.
        OffersDialog dialog = new OffersDialog(-1);
        // The action listener is stored as the dialog's onActionClick callback.
        dialog.onActionClick = actionListener;
        dialog.show(owner.getChildFragmentManager(), "OFFER_DIALOG");
    }
}
