/*
 * Concrete binding for the picker dialog layout, which has no variables. The constructor maps the
 * views, clears the root's lookup tag and registers itself on the root. invalidateAll sets bit 0x1
 * and executeBindings only clears the bits, so hasPendingBindings is true just until the first
 * scheduled pass runs.
 */
package app.ui.binding;

import android.view.View;

import screenrecorder.screenmirroring.R;

public class PickerDialogBinding extends PickerOptionsBinding {

    /**
     * Every view except the root is found by id and takes slots 1 to 10; the tagged root takes
     * slot 0.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_default, 1);
        sViewsWithIds.put(R.id.image_default, 2);
        sViewsWithIds.put(R.id.text_default, 3);
        sViewsWithIds.put(R.id.line_1, 4);
        sViewsWithIds.put(R.id.layout_gallery, 5);
        sViewsWithIds.put(R.id.image_gallery, 6);
        sViewsWithIds.put(R.id.text_gallery, 7);
        sViewsWithIds.put(R.id.line_2, 8);
        sViewsWithIds.put(R.id.layout_cancel, 9);
        sViewsWithIds.put(R.id.text_cancel, 10);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PickerDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 slots: 0 for the root and 1 to 10 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private PickerDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // The root is kept by this subclass, not the base type, and is assigned before
        // setTag(null) so that call has a target.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Even with nothing to bind, a pass is scheduled so the pending bit set here gets cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so clearing the bits under the lock is the whole
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
