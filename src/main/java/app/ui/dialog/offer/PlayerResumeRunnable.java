package app.ui.dialog.offer;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerResumeRunnable implements Runnable {

    /**
     * The dialog whose page is advanced each time this runs.
     */
    public final OffersDialog owner;

    public PlayerResumeRunnable(OffersDialog offersDialog) {
        this.owner = offersDialog;
    }

    @Override
    public final void run() {
        OffersDialog offersDialog = this.owner;
        Intrinsics.checkNotNullParameter(offersDialog, "this$0");
        OffersDialog.Companion companion = OffersDialog.Companion;
        // Has the same effect as PlayerPrepareRunnable: one advancePage call per run.
        offersDialog.advancePage();
    }
}
