/*
 * Runnable that advances the owning offers dialog to its next page when run; it holds no other
 * state.
 */
package app.ui.dialog.offer;

public final class PlayerPrepareRunnable implements Runnable {

    public final OffersDialog owner;

    public PlayerPrepareRunnable(OffersDialog offersDialog) {
        this.owner = offersDialog;
    }

    @Override
    public final void run() {
        OffersDialog offersDialog = this.owner;
        offersDialog.advancePage();
    }
}
