/* Part of the data-binding runtime stand-in (see androidx.databinding.ViewDataBinding): the View
 * setters the binding classes call. */
package androidx.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {

    /** Sets the start padding, in pixels, keeping the other edges. */
    public static void setPaddingStart(View view, float paddingStart) {
        view.setPaddingRelative(Math.round(paddingStart), view.getPaddingTop(), view.getPaddingEnd(),
                view.getPaddingBottom());
    }
}
