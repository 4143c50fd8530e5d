/*
 * Binds an OptionSet to a layout with a close image, a label and a RecyclerView. setViewModel
 * stores the set and marks a dirty bit, and executeBindings later pushes the label into the text
 * view and the options and selected index into the list's adapter. Dirty bits live in mDirtyFlags
 * under this object's lock: 0x1 means the view model changed and 0x2 means everything must be
 * rebound. The constructor ends by setting the full-rebind bit, so a first pass runs even if no
 * view model is ever set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.settings.option.Option;
import app.settings.option.OptionSet;
import app.ui.sheet.adapter.OptionListAdapter;
import screenrecorder.screenmirroring.R;

public class ListCloseBinding extends RecyclerBaseBinding  {

	/**
	 * Maps the close image's id to slot 3 of the bindings array; slots 0 to 2 are not listed here
	 * and are found by mapBindings through the layout's binding tags.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.image_close, 3);
	}
	@NonNull
	public final ConstraintLayout rootLayout;

	public ListCloseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Four slots, unpacked by the private constructor as 0 root layout, 1 label, 2 list and 3
		// close image.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
	}
	private ListCloseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ImageView) bindings[3]
			, (RecyclerView) bindings[2]
			, (TextView) bindings[1]
			);
		// initialize components
		this.rootLayout = (ConstraintLayout) bindings[0];
		// mapBindings located these views by their binding tags; clearing the tags frees the tag
		// slot for other use.
		this.rootLayout.setTag(null);
		this.recyclerView.setTag(null);
		this.labelText.setTag(null);
		// Lets DataBindingUtil.getBinding(root) return this object.
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Replaces rather than ORs, because bit 0x2 alone already makes executeBindings
				// (mask 0x3) refresh everything.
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
	public void setViewModel(@Nullable OptionSet Variable) {
		this.mViewModel = Variable;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(21);
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, since the local field count passed up is 0, so
		// there is no field change to react to.
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Takes and clears the bits under the lock, so a setter that runs during this pass
			// sets bits for the next pass instead of losing them.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		List<Option> viewModelOptions = null;
		java.lang.String viewModelLabel = null;
		int viewModelSelected = 0;
		OptionListAdapter optionListAdapter = null;
		OptionSet viewModel = mViewModel;

		// With a null view model the options and label stay null: the adapter is left as it was
		// and the label is set to null.
		if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
			// read viewModel.options
			viewModelOptions = viewModel.getOptions();
			// read viewModel.label
			viewModelLabel = viewModel.getLabel();
			// read viewModel.selected
			viewModelSelected = viewModel.getSelected();
		}
		if ((dirtyFlags & 0x3L) != 0) {
			Integer viewModelSelectedBoxed = viewModelSelected;
			// hand the options and the selected index to the list's adapter
			if (viewModelOptions != null) {
				RecyclerView.Adapter<?> adapter = this.recyclerView.getAdapter();
				// Only an OptionListAdapter already attached to the list is updated; with no
				// adapter or another type, the options are skipped for this pass. Example:
				// selected 2 with five options sets items to those five and selected to 2, then
				// redraws every row.
				if (adapter instanceof OptionListAdapter) {
					optionListAdapter = (OptionListAdapter) adapter;
				}
				if (optionListAdapter != null) {
					int selected = viewModelSelectedBoxed != null ? viewModelSelectedBoxed.intValue() : 0;
					optionListAdapter.items = viewModelOptions;
					optionListAdapter.selected = selected;
					optionListAdapter.notifyDataSetChanged();
				}
			}
			TextViewBindingAdapter.setText(this.labelText, viewModelLabel);
		}
	}
	public  long mDirtyFlags = 0xffffffffffffffffL;
}
