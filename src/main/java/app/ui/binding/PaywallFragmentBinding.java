package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanmetec.mobistream.ui.base.widget.PageControl;

import screenrecorder.screenmirroring.R;

public class PaywallFragmentBinding extends PageHeaderBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids use
     * slots 1 to 14.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.page_control, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.frame_btn_1, 3);
        sViewsWithIds.put(R.id.space, 4);
        sViewsWithIds.put(R.id.text_comment_1, 5);
        sViewsWithIds.put(R.id.frame_btn_2, 6);
        sViewsWithIds.put(R.id.space_2, 7);
        sViewsWithIds.put(R.id.text_comment_2, 8);
        sViewsWithIds.put(R.id.frame_btn_3, 9);
        sViewsWithIds.put(R.id.space_3, 10);
        sViewsWithIds.put(R.id.text_comment_3, 11);
        sViewsWithIds.put(R.id.text_subscription, 12);
        sViewsWithIds.put(R.id.text_terms, 13);
        sViewsWithIds.put(R.id.text_privacy, 14);
    }
    // views
    public final ConstraintLayout mRootView;

    public PaywallFragmentBinding(androidx.databinding.DataBindingComponent component, View root) {
        // The count 15 must stay one more than the highest slot in sViewsWithIds, or bindings[14]
        // falls outside the array.
        this(component, root, ViewDataBinding.mapBindings(component, root, 15, null, sViewsWithIds));
    }

    private PaywallFragmentBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the super constructor's order, not slot order. For example, slot 3 is a
        // FrameLayout while slots 6 and 9 are ConstraintLayouts. With a local field count of 0, onFieldChange
        // has nothing to handle.
        super(component, root, 0
                , (FrameLayout) bindings[3]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[9]
                , (PageControl) bindings[1]
                , (Space) bindings[4]
                , (Space) bindings[7]
                , (Space) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[14]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[2]);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The all-ones field initializer runs before this body, so invalidateAll() replaces it with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists. executeBindings() clears it without binding anything, since this layout
                // has no variables.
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
