/*
 * Click listener that passes option 0 to the selection callback, then closes its
 * ImageSelectorDialog.
 */
package app.ui.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OptionZeroListener implements View.OnClickListener {

    public final ImageSelectorDialog owner;

    public final Function1<? super Integer, Unit> onOptionSelected;

    public OptionZeroListener(Function1<? super Integer, Unit> onOptionSelected, ImageSelectorDialog owner) {
        this.onOptionSelected = onOptionSelected;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Reports the choice before dismissing, matching the listeners for options 1 and 2.
        onOptionSelected.invoke(0);
        owner.dismiss();
    }
}
