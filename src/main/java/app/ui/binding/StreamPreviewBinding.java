/*
 * Binds the camera window layout, which has no variables. The OpenGlView found by id at slot 1
 * goes to the parent binding, and the FrameLayout root at slot 0 is kept here. The dirty-flag
 * methods only set, report and clear one bit, so a rebind never changes a view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.pedro.rtplibrary.view.OpenGlView;

import screenrecorder.screenmirroring.R;

public class StreamPreviewBinding extends StreamViewBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_view, 1);
    }
    // views
    public final FrameLayout rootLayout;

    public StreamPreviewBinding(androidx.databinding.DataBindingComponent component, View root) {
        // mapBindings fills two slots from the inflated tree; the private constructor casts each
        // to its field type.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private StreamPreviewBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (OpenGlView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the root view be traced back to this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists. executeBindings() clears it and binds nothing, since there are no
                // variables.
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
            // Clears the bit, so hasPendingBindings() returns false until the next
            // invalidateAll().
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
