/*
 * Binds the compact start layout, which has no binding expressions. The constructor maps seven
 * view slots by id, passes them up to BroadcastStartBaseBinding and registers itself on the root
 * view. After that the binding only tracks one dirty bit: invalidateAll sets it and asks for a
 * rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import screenrecorder.screenmirroring.R;

public class BroadcastStartCompactBinding extends BroadcastStartBaseBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Read and written under this object's lock; any nonzero value means a pass is pending.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.image_pad, 1);
        sViewsWithIds.put(R.id.text_broadcast, 2);
        sViewsWithIds.put(R.id.text_tap, 3);
        sViewsWithIds.put(R.id.button_start, 4);
        sViewsWithIds.put(R.id.content_start, 5);
        sViewsWithIds.put(R.id.text_legacy, 6);
    }

    public BroadcastStartCompactBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root in slot 0 plus the six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private BroadcastStartCompactBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // null is passed for imageBgLogo because this layout maps no image_bg_logo id. buttonStart
        // receives slot 4 (button_start).
        super(bindingComponent, root, 0, (FrameLayout) bindings[4]
                , (View) bindings[5], null, (ImageView) bindings[1], (TextView) bindings[2]
                , (TextView) bindings[6], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag on the root once mapping has read it.
        this.rootLayout.setTag(null);
        // Lets the framework find this binding again from the root view, for example through
        // DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change notification
        // ever calls for a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the -1 set in the constructor is replaced by the single
            // bit on the first call.
            this.mDirtyFlags = 0b1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so a pass only marks the binding clean, and
            // hasPendingBindings returns false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }
}
