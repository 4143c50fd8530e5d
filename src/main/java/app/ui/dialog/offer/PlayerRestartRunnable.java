package app.ui.dialog.offer;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerRestartRunnable implements Runnable {

    /**
     * The dialog whose page is advanced each time this runs.
     */
    public final OffersDialog owner;

    public PlayerRestartRunnable(OffersDialog offersDialog) {
        this.owner = offersDialog;
    }

    @Override
    public final void run() {
        OffersDialog offersDialog = this.owner;
        OffersDialog.Companion companion = OffersDialog.Companion;
        Intrinsics.checkNotNullParameter(offersDialog, "this$0");
        // Has the same effect as PlayerPrepareRunnable: one advancePage call per run.
        offersDialog.advancePage();
    }
}
