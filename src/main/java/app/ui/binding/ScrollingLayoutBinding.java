/*
 * Binds a NestedScrollView root that holds one included layout. mapBindings builds a two-slot
 * array with the nested binding in slot 1, which is then registered as a contained binding and
 * observed as local field 0. Changes in the nested binding set a dirty bit here. invalidateAll,
 * hasPendingBindings and executeBindings each pass through to the nested binding, so parent and
 * child refresh together.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import screenrecorder.screenmirroring.R;

public class ScrollingLayoutBinding extends ScrollIncludeBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    public long mDirtyFlags;
    @NonNull
    public final NestedScrollView rootLayout;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_scrolling"}, new int[]{1}, new int[]{R.layout.layout_scrolling});
    }

    public ScrollingLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed because only the root and the include are needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private ScrollingLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The local field count of 1 reserves field 0 for the included binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1, (PageHeaderBinding) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        ViewDataBinding binding = this.includedLayout;
        if (binding != null) {
            // Makes the child forward its rebind requests to this binding, so both are executed in
            // one pass.
            setContainedBinding(binding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included binding; any other field id is unknown here and
                // returns false.
                return onChangeIncludedLayout(fieldId);
        }
        return false;
    }

    public final boolean onChangeIncludedLayout(int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole included binding changed; setting the bit and returning
            // true tells the framework a rebind is needed.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0b1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0b10L;
        }
        // The child is invalidated too, so a full pass also redraws the included views.
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // clear.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this pass instead of waiting for a separate
        // one.
        executeBindingsOn(this.includedLayout);
    }
}
