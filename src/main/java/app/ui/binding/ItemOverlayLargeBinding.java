/*
 * Keeps a large overlay row's picture, name and selected state in step with two variables. Each
 * setter records a dirty bit under the object's lock and requests a rebind. executeBindings later
 * takes and clears the bits in one step and updates only the views whose bits are set.
 * invalidateAll, run once from the constructor, sets the full-rebind bit so the first pass fills
 * every view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.overlay.model.OverlayItem;
import app.util.DisplayUtils;

import screenrecorder.screenmirroring.R;

/**
 * Binds item_overlay_large: an overlay's portrait picture and name; the row is marked selected
 * with the flag the adapter gives.
 */
public class ItemOverlayLargeBinding extends FrameToggleBinding {
    /** Bit 1: state set, 2: selected set, 4: full rebind. */
    private long mDirtyFlags = -1L;

    public ItemOverlayLargeBinding(DataBindingComponent bindingComponent, View root) {
        // The layout maps to three slots: 0 is the root frame, and 1 and 2 are the image and text
        // handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemOverlayLargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (ImageView) bindings[1],
                (TextView) bindings[2]);
        // mapBindings located these views through their binding tags, so the tags are cleared once
        // the views are held.
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemOverlayLargeBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.item_overlay_large, root, attachToRoot, null);
    }

    @Override
    public void setState(OverlayItem state) {
        this.state = state;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selectedFlag = selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered, so nothing reaches here to trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OverlayItem item = this.state;
        // 0x5 is the state bit plus the full-rebind bit. Example: only setSelected since the last
        // pass leaves 0x2, and 0x2 & 0x5 is 0, so the image is not reloaded. A null item passes
        // null for both the image and the title.
        if ((dirtyFlags & 0x5L) != 0) {
            DisplayUtils.loadImage(this.iconImage, item != null ? item.getImagePor() : null);
            TextViewBindingAdapter.setText(this.titleText, item != null ? item.getName() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null flag into false, so an unset selection leaves the row
            // unselected.
            this.rootLayout.setSelected(ViewDataBinding.safeUnbox(this.selectedFlag));
        }
    }
}
