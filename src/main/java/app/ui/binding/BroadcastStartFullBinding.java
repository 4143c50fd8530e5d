/*
 * Binds the full start layout in the same way as the compact variant, with no binding expressions
 * and a single dirty bit. It maps eight slots because this layout also has an image_bg_logo view.
 * That view takes slot 1 and moves every other id up by one compared with the compact mapping.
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

public class BroadcastStartFullBinding extends BroadcastStartBaseBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.image_bg_logo, 1);
        sViewsWithIds.put(R.id.image_pad, 2);
        sViewsWithIds.put(R.id.text_broadcast, 3);
        sViewsWithIds.put(R.id.text_tap, 4);
        sViewsWithIds.put(R.id.button_start, 5);
        sViewsWithIds.put(R.id.content_start, 6);
        sViewsWithIds.put(R.id.text_legacy, 7);
    }

    public BroadcastStartFullBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private BroadcastStartFullBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // buttonStart receives slot 5 (button_start) and contentStart receives slot 6
        // (content_start).
        super(bindingComponent, root, 0, (FrameLayout) bindings[5]
                , (View) bindings[6], (ImageView) bindings[1], (ImageView) bindings[2]
                , (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        // Slot 0 always holds the root view that mapBindings was given.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root so it can later be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (local field count 0), so this always reports that nothing
        // changed.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier value, including the -1 from the constructor, with the one
            // bit this binding uses.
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
            // Only clears the flags, because the layout has no expressions to evaluate.
            this.mDirtyFlags = 0;
        }
    }
}
