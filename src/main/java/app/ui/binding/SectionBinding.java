/*
 * Binds one Option and a selected flag to a row: the title text shows the option's title, and the
 * background view switches between an accent and a light drawable by selection. setSelected marks
 * bit 0x1, setItem marks bit 0x2 and invalidateAll sets 0x4. executeBindings updates the
 * background only for 0x1 or 0x4 (mask 0x5), and the title only for 0x2 or 0x4 (mask 0x6). The
 * constructor ends with invalidateAll, so the first pass sets both.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.settings.option.Option;
import screenrecorder.screenmirroring.R;

public class SectionBinding extends SectionBaseBinding  {

	@NonNull
	public final ConstraintLayout rootLayout;

	public SectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// No id map is passed, so all three views (root 0, background 1, title 2) come from the
		// layout's binding tags.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
	}
	private SectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (View) bindings[1]
			, (TextView) bindings[2]
			);
		// initialize components
		this.backgroundView.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleText.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x4L;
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
	public void setSelected(@Nullable Boolean Selected) {
		this.mSelected = Selected;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(11);
		requestRebind();
	}
	@Override
	public void setItem(@Nullable Option Item) {
		this.mItem = Item;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(16);
		requestRebind();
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
		Boolean selected_ = mSelected;
		Option item = mItem;
		java.lang.String itemTitle = null;
		Drawable backgroundViewGetContextGetDrawableR;

		if ((dirtyFlags & 0x5L) != 0) {
			// safeUnbox turns null into false, so an unset or cleared flag gives the light
			// background.
			boolean selected = ViewDataBinding.safeUnbox(selected_);
			if ((dirtyFlags & 0x5L) != 0) {
				if(selected) {
						dirtyFlags |= 0x10L;
				}
				else {
						dirtyFlags |= 0x8L;
				}
			}
			Context context;
			int drawableId;
			if(selected) {
				context = this.backgroundView.getContext();
				drawableId = R.drawable.bg_section_accent;
			}
			else {
				context = this.backgroundView.getContext();
				drawableId = R.drawable.bg_section_light;
			}
			// AppCompatResources resolves the drawable through the view's context and also
			// inflates vector drawables on older platforms.
			backgroundViewGetContextGetDrawableR = AppCompatResources.getDrawable(context, drawableId);
		}
		else {
			backgroundViewGetContextGetDrawableR = null;
		}
		// Example: calling only setItem leaves flags at 0x2, so the title is read and set while
		// the background keeps its drawable; a null item sets the title to null.
		if ((dirtyFlags & 0x6L) != 0 && item != null) {
			// read item.getTitle()
			itemTitle = item.getTitle();
		}
		if ((dirtyFlags & 0x5L) != 0) {
			this.backgroundView.setBackground(backgroundViewGetContextGetDrawableR);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			TextViewBindingAdapter.setText(this.titleText, itemTitle);
		}
	}
	public  long mDirtyFlags = 0xffffffffffffffffL;
}
