/*
 * Click listener that invokes the supplied callback with false. ItemClickTrueListener passes true,
 * so one callback can tell the two choices apart.
 */
package app.ui.dialog.offer;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickFalseListener implements View.OnClickListener {

    public final Function1<? super Boolean, Unit> onItemClick;

    public ItemClickFalseListener(Function1<? super Boolean, Unit> function1) {
        this.onItemClick = function1;
    }

    @Override
    public final void onClick(View view) {
        Function1 function1 = this.onItemClick;
        Intrinsics.checkNotNullParameter(function1, "$onItemClick");
        function1.invoke(Boolean.FALSE);
    }
}
