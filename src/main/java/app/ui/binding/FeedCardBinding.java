/*
 * Binds one feed card from a Game. The game's name goes to titleText, and its image reference goes
 * to DisplayUtils.loadImage for the image view. setItem stores the game and raises bit 0x1, while
 * invalidateAll sets bit 0x2, and both schedule a rebind. executeBindings then takes and clears
 * the bits under a lock on the binding and refreshes both views when either bit was set.
 */
package app.ui.binding;

import android.view.View;

import app.data.common.Game;
import androidx.databinding.adapters.TextViewBindingAdapter;
import screenrecorder.screenmirroring.R;

public class FeedCardBinding extends FeedItemBinding {

    /**
     * Maps the layout ids of views that carry no binding tag to slots in the bindings array, so
     * cardView lands in slot 3 and image_holder in slot 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.image_holder, 4);
    }

    public FeedCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 5-slot array: slot 0 holds the root layout, 1 the image, 2 the title
        // text, and slots 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FeedCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate these views.
        this.image.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with the full-refresh bit 0x2, which lies inside the
                // 0x3 mask checked by executeBindings, so both views are redone.
                mDirtyFlags = 0x2L;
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
    public void setItem(Game Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Game item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemImage = null;

        // Either bit 0x1 (new item) or 0x2 (full refresh) rebuilds both values; a null item leaves
        // name and image null, so the title is cleared and loadImage receives null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.image
                    itemImage = item.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.util.DisplayUtils.loadImage(this.image, itemImage, null);
            TextViewBindingAdapter.setText(this.titleText, itemName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
