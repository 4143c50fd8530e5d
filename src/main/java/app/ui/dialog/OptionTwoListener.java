/*
 * Click listener that passes option 2 to the selection callback, then closes its
 * ImageSelectorDialog.
 */
package app.ui.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OptionTwoListener implements View.OnClickListener {

    public final ImageSelectorDialog owner;

    public final Function1<? super Integer, Unit> onOptionSelected;

    public OptionTwoListener(Function1<? super Integer, Unit> onOptionSelected, ImageSelectorDialog owner) {
        this.onOptionSelected = onOptionSelected;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Callback first, then dismiss; reversing the order would run the callback after the
        // dialog has gone.
        onOptionSelected.invoke(2);
        owner.dismiss();
    }
}
