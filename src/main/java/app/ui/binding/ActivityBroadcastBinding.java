/*
 * Wires the three views that mapBindings finds: the root layout, the included toolbar binding and
 * the fragment container. A dirty-flag word is drained by executeBindings, and invalidation,
 * pending checks and the lifecycle owner are forwarded to the toolbar binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import screenrecorder.screenmirroring.R;

/**
 * Binds activity_broadcast: the included toolbar and the container the broadcast fragments go
 * in. It has no variables.
 */
public class ActivityBroadcastBinding extends ViewDataBinding {
    /**
     * Three slots: the root in slot 0 holds the layout_action_bar include, whose binding fills
     * slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /** Bit 1: the toolbar changed, 2: full rebind. */
    private long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ToolbarBaseBinding toolbar;
    public final FrameLayout fragmentContainer;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_action_bar"}, new int[]{1},
                new int[]{R.layout.layout_action_bar});
        // The fragment container is found by its id and goes in slot 2.
        sViewsWithIds.put(R.id.fragment_container, 2);
    }

    public ActivityBroadcastBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityBroadcastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field; onFieldChange treats id 0 as the toolbar.
        super(bindingComponent, root, 1);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.toolbar = (ToolbarBaseBinding) bindings[1];
        // Makes the toolbar route its rebind requests through this binding.
        setContainedBinding(this.toolbar);
        this.fragmentContainer = (FrameLayout) bindings[2];
        setRootTag(root);
        // Leaves a full rebind pending, so the first pass sets the icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, since a full rebind covers every other bit.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include makes this binding pending even when its own flags are
        // clear.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                // executeBindings acts only on bit 2, so a toolbar-only change just runs the
                // toolbar's own bindings.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change made during the pass marks a new
            // rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            toolbar.setLeftIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back));
        }
        // Runs whatever the flags are, so toolbar changes apply even when this binding had none.
        executeBindingsOn(toolbar);
    }
}
