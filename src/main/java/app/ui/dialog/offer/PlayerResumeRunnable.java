/*
 * Runnable that calls advancePage on the owning offers dialog when run; it carries no other state.
 */
package app.ui.dialog.offer;

public final class PlayerResumeRunnable implements Runnable {

    public final OffersDialog owner;

    public PlayerResumeRunnable(OffersDialog offersDialog) {
        this.owner = offersDialog;
    }

    @Override
    public final void run() {
        OffersDialog offersDialog = this.owner;
        offersDialog.advancePage();
    }
}
