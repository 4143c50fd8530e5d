package app.ui.dialog;

import kotlin.jvm.internal.Intrinsics;

public final class SelectIndexRunnable implements Runnable {

    public final OptionsDialog owner;

    public final int index;

    public SelectIndexRunnable(OptionsDialog owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void run() {
        final OptionsDialog owner = this.owner;
        final int index = this.index;
        final int defaultState = OptionsDialog.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Delivers the index fixed at construction, so later selections made before this runs do
        // not change it.
        owner.onOptionClick.invoke(index);
    }
}
