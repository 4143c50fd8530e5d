/*
 * Feeds a list of Game objects into the search dialog's RecyclerView. setItems stores the list,
 * raises bit 0x1 and schedules a rebind, and invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under a lock and, when either is set and the list is non-null, submits a copy to
 * the RecyclerView's adapter if that adapter is a GameListAdapter. No other view is bound.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.data.common.Game;
import app.ui.sheet.adapter.GameListAdapter;
import screenrecorder.screenmirroring.R;

public class SearchDialogBinding extends SearchListBinding {

    /**
     * Slots 2 to 6 come from ids; slot 0 is the root and slot 1 the RecyclerView.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_out, 2);
        sViewsWithIds.put(R.id.parent_dialog, 3);
        sViewsWithIds.put(R.id.bar_search, 4);
        sViewsWithIds.put(R.id.image_search, 5);
        sViewsWithIds.put(R.id.edit_search, 6);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;

    public SearchDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private SearchDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root is held by this subclass and is assigned before its tag is cleared.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setItems(List<Game> Items) {
        this.items = Items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks; the adapter update waits for the scheduled pass.
        notifyPropertyChanged(8);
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
        List<Game> items = this.items;
        // A null list skips the submit, so the adapter keeps whatever it showed before.
        if ((dirtyFlags & 0x3L) != 0) {
            RecyclerView recyclerView = this.listView;
            if (items != null) {
                // hand the new items to the list adapter, if one is set
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                androidx.recyclerview.widget.ListAdapter<Game, ?> listAdapter;
                // Only a GameListAdapter receives items; with no adapter, or one of another type,
                // nothing is submitted.
                if (adapter instanceof GameListAdapter) {
                    listAdapter = (GameListAdapter) adapter;
                } else {
                    listAdapter = null;
                }
                if (listAdapter != null) {
                    // toList builds a new list, so later edits to the caller's list don't change
                    // what the adapter holds, and each submit hands ListAdapter a different
                    // instance, since it ignores a list identical to its current one.
                    listAdapter.submitList(kotlin.collections.CollectionsKt.toList(items));
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
