/*
 * Base binding for a layout with two text views driven by one nullable Boolean flag.
 * SavedResultBinding extends it and turns the flag into the strings those views show.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextPairBinding extends ViewDataBinding {
    public final TextView textPrimary;
    public final TextView textSecondary;
    public final static int LAYOUT_ID;
    static {
        LAYOUT_ID = 0;
    }
    /**
     * Boxed so it can be null; the subclass reads it through safeUnbox, which treats null as
     * false.
     */
    public Boolean mIsEnabled;

    public abstract void setIsEnabled(Boolean isEnabled);

    public AbstractTextPairBinding(Object bindingComponent, View root, int localFieldCount, TextView textPrimary, TextView textSecondary
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }
}
