package app.ui.dialog;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OptionZeroListener implements View.OnClickListener {

    public final ImageSelectorDialog owner;

    public final Function1<? super Integer, Unit> onOptionSelected;

    public OptionZeroListener(Function1<? super Integer, Unit> onOptionSelected, ImageSelectorDialog owner) {
        this.onOptionSelected = onOptionSelected;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        final Function1<? super Integer, Unit> onOptionSelected = this.onOptionSelected;
        final AppCompatDialog owner = this.owner;
        final int defaultState = ImageSelectorDialog.DEFAULT_STATE;

        Intrinsics.checkNotNullParameter(onOptionSelected, "$onOptionSelected");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Reports option 0 before dismissing, so the callback runs while the dialog is still open.
        onOptionSelected.invoke(0);
        owner.dismiss();
    }
}
