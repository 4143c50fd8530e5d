package app.ui.dialog;

import android.app.AlertDialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FalseOptionListener implements View.OnClickListener {

    public final Function1<Boolean, Unit> onOptionClick;

    public final PlatformDialog owner;

    public FalseOptionListener(Function1<Boolean, Unit> onOptionClick, PlatformDialog owner) {
        this.onOptionClick = onOptionClick;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        final Function1<Boolean, Unit> onOptionClick = this.onOptionClick;
        final AlertDialog owner = this.owner;
        final int defaultValue = PlatformDialog.defaultValue;

        Intrinsics.checkNotNullParameter(onOptionClick, "$onOptionClick");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Reports false before dismissing, so the caller's callback runs first. TrueOptionListener
        // does the same with true.
        onOptionClick.invoke(false);
        owner.dismiss();
    }

}
