package app.ui.dialog;

import android.app.AlertDialog;
import android.view.View;

import g.u.a.l_2;
import g.u.b.j_2;

public final class TrueOptionListener implements View.OnClickListener {

    public final l_2 onOptionClick;

    public final PlatformDialog owner;

    public TrueOptionListener(l_2 onOptionClick, PlatformDialog owner) {
        this.onOptionClick = onOptionClick;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        final l_2 onOptionClick = this.onOptionClick;
        final AlertDialog owner = this.owner;
        final int defaultValue = PlatformDialog.defaultValue;

        j_2.e(onOptionClick, "$onOptionClick");
        j_2.e(owner, "this$0");
        // Reports true before dismissing, so the caller's callback runs first. FalseOptionListener
        // does the same with false.
        onOptionClick.invoke(true);
        owner.dismiss();
    }

}
