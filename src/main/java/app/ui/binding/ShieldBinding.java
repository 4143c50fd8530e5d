/*
 * Binds a ShieldViewModel to a screen with an included action bar and two framed image slots. The
 * slots show the result's source and cache images, and each frame is visible only while its own
 * path is null. Clicks on the action bar's left icon and on two text views reach onItemClicked,
 * which either asks the view model to refresh its result or posts a pick request carrying true or
 * false. Dirty bits record what changed (0x1 action bar, 0x2 result LiveData, 0x4 view model, 0x8
 * full rebind), and executeBindings applies them. The result is observed as LiveData, so its
 * changes arrive only once a lifecycle owner is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.Objects;

import app.shield.ShieldViewModel;
import app.shield.result.ShieldResult;
import app.ui.listener.ClickListener;
import app.ui.sheet.OneShotEvent;
import app.util.DisplayUtils;
import screenrecorder.screenmirroring.R;

public class ShieldBinding extends AbstractHomeBinding
	implements ClickListener.ItemClickCallback
{

	public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS ;

	public static final SparseIntArray VIEWS_WITH_IDS ;

	static
	{
		// Nineteen slots in total; the root in slot 0 includes layout_action_bar, whose binding is
		// placed in slot 9.
		INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(19);
		INCLUDED_LAYOUTS.setIncludes(0, new String[] { "layout_action_bar" }, new int[] { 9 }, new int[] { R.layout.layout_action_bar });
		// Slots 10 to 18 are located by view id; the remaining slots from 0 to 8 come from binding
		// tags.
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.text_portrait, 10);
		VIEWS_WITH_IDS.put(R.id.padding_edit_portrait, 11);
		VIEWS_WITH_IDS.put(R.id.view_portrait, 12);
		VIEWS_WITH_IDS.put(R.id.stroke_portrait, 13);
		VIEWS_WITH_IDS.put(R.id.line, 14);
		VIEWS_WITH_IDS.put(R.id.text_land, 15);
		VIEWS_WITH_IDS.put(R.id.padding_edit_land, 16);
		VIEWS_WITH_IDS.put(R.id.view_land, 17);
		VIEWS_WITH_IDS.put(R.id.stroke_land, 18);
	}

	public ShieldBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View r) {
		this(bindingComponent, r, ViewDataBinding.mapBindings(bindingComponent, r, 19, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
	}

	private ShieldBinding(DataBindingComponent bindingComponent, View r, Object[] bindings) {
		// Local field count 2: field 0 is the included action bar and field 1 is the view model's
		// result LiveData, matching the cases in onFieldChange.
		super(bindingComponent, r, 2, (ToolbarBaseBinding) bindings[9]
			, (FrameLayout) bindings[6]
			, (FrameLayout) bindings[3]
			, (ImageView) bindings[5]
			, (ImageView) bindings[2]
			, (View) bindings[14]
			, (Space) bindings[16]
			, (Space) bindings[11]
			, (View) bindings[18]
			, (View) bindings[13]
			, (TextView) bindings[1]
			, (TextView) bindings[15]
			, (TextView) bindings[4]
			, (TextView) bindings[10]
			, (ConstraintLayout) bindings[17]
			, (ConstraintLayout) bindings[12]
			);
		// Registers the included binding as a child of this one, so its rebinds are driven from
		// here.
		setContainedBinding(includeActionBar);
		frameFirst.setTag(null);
		frameSecond.setTag(null);
		imageFirst.setTag(null);
		imageSecond.setTag(null);
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		// the included view-binding layouts are only checked for their root type
		if (bindings[7] != null) {
			View rootView = (View) bindings[7];
			Objects.requireNonNull(rootView, "rootView");
			LinearLayout layout = (LinearLayout) rootView;
		}
		if (bindings[8] != null) {
			View rootView = (View) bindings[8];
			Objects.requireNonNull(rootView, "rootView");
			LinearLayout layout = (LinearLayout) rootView;
		}
		textFirst.setTag(null);
		textSecond.setTag(null);
		r.setTag(R.id.dataBinding, this);
		// The numbers 1, 2 and 3 match the cases in onItemClicked: done refreshes the result, show
		// posts true and hide posts false.
		onDoneClickListener = new ClickListener(this, 1);
		onHideClickListener = new ClickListener(this, 3);
		onShowClickListener = new ClickListener(this, 2);
		invalidateAll();
	}

	public  final  androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public  final  View.OnClickListener onDoneClickListener;

	public  final  View.OnClickListener onHideClickListener;

	public  final  View.OnClickListener onShowClickListener;
	/**
	 * Starts with all bits set; the constructor's invalidateAll then narrows this to 0x8.
	 */
	public  long mDirtyFlags = -1L;

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returning true asks for a rebind; an unknown local field id falls through to false.
		switch (localFieldId) {
			case 0 : {
				ToolbarBaseBinding changedToolbar = (ToolbarBaseBinding) object;
				return onChangeIncludeActionBar(fieldId);
			}
			case 1 : {
				LiveData changedLiveData = (LiveData) object;
				return onChangeViewModelResult(fieldId);
			}
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwarded so the action bar's own LiveData bindings observe under the same owner.
		this.includeActionBar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public void setViewModel(@Nullable ShieldViewModel Variable) {
		this.mViewModel = Variable;
		synchronized(this) {
			this.mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(28);
		super.requestRebind();
	}

	/**
	 * Only field id 0 sets the bit and reports a change; any other id returns false and causes no
	 * rebind.
	 */
	public final boolean onChangeIncludeActionBar(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Same rule as for the action bar, but sets bit 0x2 so the next pass re-reads the result
	 * value.
	 */
	public final boolean onChangeViewModelResult(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void onItemClicked(int _internalCallbackNum, View view_l) {
		// Each case copies mViewModel to a local before the null check, so a concurrent
		// setViewModel cannot swap it between check and call; with no view model the click does
		// nothing.
		switch (_internalCallbackNum) {
			case 1: {
				// localize variables for thread safety
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;
				// viewModel
				ShieldViewModel viewModel = mViewModel;

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					viewModel.refreshResult();
				}
				break;
			}
			case 2: {
				// localize variables for thread safety
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;
				// viewModel
				ShieldViewModel viewModel = mViewModel;

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					// Show posts TRUE here and hide posts FALSE below, each time wrapped in a new
					// OneShotEvent.
					viewModel.imagePickRequest.setValue(new OneShotEvent<>(Boolean.TRUE));
				}
				break;
			}
			case 3: {
				// localize variables for thread safety
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;
				// viewModel
				ShieldViewModel viewModel = mViewModel;

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					viewModel.imagePickRequest.setValue(new OneShotEvent<>(Boolean.FALSE));
				}
				break;
			}
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		androidx.lifecycle.LiveData<app.shield.result.ShieldResult> viewModelResult = null;
		java.lang.String viewModelResultCachePath = null;
		app.shield.result.ShieldResult viewModelResultValue = null;
		java.lang.String viewModelResultSourcePath = null;
		int viewModelResultCachePathViewVISIBLEViewViewINVISIBLE = 0;
		int viewModelResultSourcePathViewVISIBLEViewViewINVISIBLE = 0;
		ShieldViewModel viewModel = mViewModel;

		// Mask 0xe: a new result value, a new view model or a full rebind each recompute both
		// paths.
		if ((dirtyFlags & 0xeL) != 0) {

				// read viewModel != null
				boolean viewModelJavaLangObjectNull = false;

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					// read viewModel.result
					viewModelResult = viewModel.getResult();
				}

			// Registers the current result LiveData as field 1, so a later change to its value
			// reaches onFieldChange and sets bit 0x2.
			updateLiveDataRegistration(1, viewModelResult);

				// read viewModel.result.getValue()
				if (viewModelResult != null) {
					viewModelResultValue = viewModelResult.getValue();
				}

				// read viewModel.result.getValue() != null
				boolean viewModelResultValueNull = false;

				viewModelResultValueNull = (viewModelResultValue) != (null);
				if (viewModelResultValueNull) {

					// read viewModel.result.getValue().cachePath
					viewModelResultCachePath = viewModelResultValue.cachePath;
					// read viewModel.result.getValue().sourcePath
					viewModelResultSourcePath = viewModelResultValue.sourcePath;
				}

				// read viewModel.result.getValue().cachePath == null
				boolean viewModelResultCachePathNull = false;

				// Example: a set sourcePath with a null cachePath makes frameFirst INVISIBLE and
				// frameSecond VISIBLE; a null view model or value leaves both paths null, so both
				// frames are VISIBLE.
				viewModelResultCachePathNull = (viewModelResultCachePath) == (null);
				// read viewModel.result.getValue().sourcePath == null
				boolean viewModelResultSourcePathNull = false;

				viewModelResultSourcePathNull = (viewModelResultSourcePath) == (null);
			if((dirtyFlags & 0xeL) != 0) {
				if(viewModelResultCachePathNull) {
						dirtyFlags |= 0x20L;
				}
				else {
						dirtyFlags |= 0x10L;
				}
			}
			if((dirtyFlags & 0xeL) != 0) {
				if(viewModelResultSourcePathNull) {
						dirtyFlags |= 0x80L;
				}
				else {
						dirtyFlags |= 0x40L;
				}
			}

				// read viewModel.result.getValue().cachePath == null ? View.VISIBLE : View.INVISIBLE
				viewModelResultCachePathViewVISIBLEViewViewINVISIBLE = ((viewModelResultCachePathNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
				// read viewModel.result.getValue().sourcePath == null ? View.VISIBLE : View.INVISIBLE
				viewModelResultSourcePathViewVISIBLEViewViewINVISIBLE = ((viewModelResultSourcePathNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
		}
		// The back icon, title string and the three click listeners are applied only on a full
		// rebind, since no other bit changes them.
		if ((dirtyFlags & 0x8L) != 0) {

			this.includeActionBar.setLeftIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back));
			this.includeActionBar.setLeftClickListener(this.onDoneClickListener);
			this.includeActionBar.setTitle(getRoot().getResources().getString(R.string.title_shield));
			this.textFirst.setOnClickListener(this.onShowClickListener);
			this.textSecond.setOnClickListener(this.onHideClickListener);
		}
		if ((dirtyFlags & 0xeL) != 0) {

			this.frameFirst.setVisibility(viewModelResultSourcePathViewVISIBLEViewViewINVISIBLE);
			this.frameSecond.setVisibility(viewModelResultCachePathViewVISIBLEViewViewINVISIBLE);
			// Each image view gets its path even when it is null, so a cleared result passes null
			// to loadImage.
			DisplayUtils.loadImage(this.imageFirst, viewModelResultSourcePath, Boolean.FALSE);
			DisplayUtils.loadImage(this.imageSecond, viewModelResultCachePath, Boolean.FALSE);
		}
		// Runs the action bar's own pass after its icon, listener and title were set above, so
		// they take effect in this same pass.
		executeBindingsOn(includeActionBar);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included action bar also counts as pending for this binding.
		if (includeActionBar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x8L;
		}
		// The included binding is invalidated too, so both redraw fully on the next pass.
		includeActionBar.invalidateAll();
		requestRebind();
	}
}
