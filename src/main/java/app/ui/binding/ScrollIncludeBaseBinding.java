/*
 * Abstract binding for a scrolling layout that wraps one included layout, exposing that nested
 * binding as includedLayout to subclasses and callers.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollIncludeBaseBinding extends ViewDataBinding {
    @NonNull
    public final PageHeaderBinding includedLayout;

    public ScrollIncludeBaseBinding(Object _bindingComponent, View _root
            , int _localFieldCount, PageHeaderBinding layoutIncluded) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedLayout = layoutIncluded;
    }
}
