/*
 * Connects a FeedViewModel, set through setItems, to the feed views. Its items LiveData is
 * observed as local field 0 and submitted to the list's ListAdapter, and its isEmpty LiveData is
 * observed as field 1 and sets one visibility for both the text and the icon. A change sets a
 * dirty bit and schedules executeBindings, which re-reads only the LiveData whose bit, or the
 * view-model or full-rebind bit, is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.main.records.FeedViewModel;

/**
 * Binds fragment_feed: the feed's items go to the list's adapter, and the empty text and icon
 * show while the feed is empty.
 */
public class FragmentFeedBinding extends ListBindingBase {
    /** Bit 1: items LiveData changed, 2: isEmpty changed, 4: view model set, 8: full rebind. */
    private long mDirtyFlags = -1L;
    /**
     * The same view as the second ImageView passed to the base constructor (slot 2).
     */
    private final ImageView emptyIcon;

    public FragmentFeedBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: root 0, images 1 and 2, list 3, text 4, with no includes and no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private FragmentFeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, 0 for items and 1 for isEmpty, matching onFieldChange.
        super(bindingComponent, root, 2, (ImageView) bindings[1], (ImageView) bindings[2],
                (ConstraintLayout) bindings[0], (RecyclerView) bindings[3], (TextView) bindings[4]);
        this.emptyIcon = (ImageView) bindings[2];
        this.rootLayout.setTag(null);
        this.emptyIcon.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItems(FeedViewModel items) {
        this.items = items;
        synchronized (this) {
            // Bit 4 is in both masks, so the next pass re-reads both LiveData of the new model.
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 8, which both masks in executeBindings include.
            mDirtyFlags = 0x8L;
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
        // Any other id is ignored and requests no rebind.
        if (localFieldId != 0 && localFieldId != 1) {
            return false;
        }
        synchronized (this) {
            // For example, an isEmpty update arrives as id 1 and sets bit 2; 0x2 & 0xd is 0, so
            // only the visibility branch runs.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock, so a change made during the pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedViewModel viewModel = this.items;
        List<Object> feed = null;
        boolean empty = false;
        if ((dirtyFlags & 0xdL) != 0) {
            // A null view model gives a null LiveData, which drops the observer and leaves feed
            // null.
            LiveData<List<Object>> itemsLive = viewModel != null ? (LiveData<List<Object>>) (LiveData<?>) viewModel.getItems() : null;
            updateLiveDataRegistration(0, itemsLive);
            feed = itemsLive != null ? itemsLive.getValue() : null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<Boolean> emptyLive = viewModel != null ? viewModel.isEmpty() : null;
            updateLiveDataRegistration(1, emptyLive);
            // A null LiveData or a null value unboxes to false, so the empty views are hidden.
            empty = ViewDataBinding.safeUnbox(emptyLive != null ? emptyLive.getValue() : null);
        }
        // Items are dropped when the adapter is not a ListAdapter. A null feed is still submitted,
        // and ListAdapter clears its list on null.
        if ((dirtyFlags & 0xdL) != 0 && this.recyclerView.getAdapter() instanceof ListAdapter) {
            ((ListAdapter<Object, ?>) this.recyclerView.getAdapter()).submitList(feed);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The text and the icon always get the same visibility.
            int emptyVisibility = empty ? View.VISIBLE : View.GONE;
            this.emptyText.setVisibility(emptyVisibility);
            this.emptyIcon.setVisibility(emptyVisibility);
        }
    }
}
