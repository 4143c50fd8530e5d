/*
 * Binds the overlay picker screen: a pager and a small list both fed from the OverlayViewModel's
 * items LiveData, plus an included action bar whose left and right clicks call
 * onPurchaseRequested. Setters, LiveData changes and action bar changes set dirty bits.
 * executeBindings reads and clears them, fills the action bar only on a full invalidation, pushes
 * the current item list into both adapters when items or model changed, and finally runs the
 * included binding. The adapters must already be attached to pager and list, because the binding
 * updates only adapters of the expected types and never creates them.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.overlay.adapter.OverlayLargeAdapter;
import app.overlay.adapter.OverlaySmallAdapter;
import app.overlay.model.OverlayItem;
import app.overlay.tasks.OverlayViewModel;
import app.ui.listener.ClickListener;

import java.util.List;

import screenrecorder.screenmirroring.R;

public class PagerScreenBinding extends PagerListBaseBinding implements ClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Dirty bits: 1 means the action bar changed, 2 the items LiveData changed, 4 a view model was
     * set, and 8 a full rebind.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener onPrimaryClick;
    public final View.OnClickListener onSecondaryClick;

    static {
        // Four slots: the root at slot 0 contains the layout_action_bar include, which is mapped
        // into slot 3.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"layout_action_bar"}, new int[]{3}, new int[]{R.layout.layout_action_bar});
    }

    public PagerScreenBinding(DataBindingComponent dataBindingComponent, View view) {
        // The layout's views are mapped once and handed to the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, null));
    }

    private PagerScreenBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 2 is the count of locally observed fields. Id 0 is the action bar binding and id 1
        // is the items LiveData, matching how onFieldChange dispatches.
        super(dataBindingComponent, view, 2, (ToolbarBaseBinding) bindings[3], (ViewPager2) bindings[1], (RecyclerView) bindings[2]);
        setContainedBinding(this.actionBarInclude);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.pager.setTag(null);
        this.list.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The listeners carry ids 1 and 2, the same ids that onItemClicked switches on.
        this.onPrimaryClick = new ClickListener(this, 1);
        this.onSecondaryClick = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i2, Object obj, int i3) {
        // Returns true only when a dirty bit was set, which makes the library schedule a rebind;
        // unknown ids return false.
        if (i2 != 0) {
            if (i2 != 1) {
                return false;
            }
            LiveData liveData = (LiveData) obj;
            return onChangeItems(i3);
        }
        ToolbarBaseBinding toolbarBinding = (ToolbarBaseBinding) obj;
        return onChangeActionBar(i3);
    }

    @Override 
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.actionBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override 
    public void setViewModel(OverlayViewModel overlayViewModel) {
        this.mViewModel = overlayViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    public final boolean onChangeActionBar(int i2) {
        // Only field id 0 marks bit 1; any other id returns false without marking.
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeItems(int i2) {
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClicked(int i2, View view) {
        // Id 1, the left back icon, calls onPurchaseRequested(false), and id 2, the right action,
        // calls onPurchaseRequested(true). Without a view model, a click does nothing.
        if (i2 != 1) {
            if (i2 == 2) {
                OverlayViewModel overlayViewModel = this.mViewModel;
                if (overlayViewModel != null) {
                    overlayViewModel.onPurchaseRequested(true);
                }
            }
        } else {
            OverlayViewModel overlayViewModel = this.mViewModel;
            if (overlayViewModel != null) {
                overlayViewModel.onPurchaseRequested(false);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OverlayViewModel overlayViewModel = this.mViewModel;
        OverlaySmallAdapter overlaySmallAdapter = null;
        // Mask 14 covers bits 2, 4 and 8. The item list is therefore re-read when the LiveData
        // changed, the model was replaced or everything was invalidated, but not for an action bar
        // change alone.
        long j3 = 14 & j2;
        List<OverlayItem> list;
        if (j3 != 0) {
            LiveData<List<OverlayItem>> liveData;
            if (overlayViewModel != null) {
                liveData = overlayViewModel.getItems();
            } else {
                liveData = null;
            }
            // Registers the observer under id 1 for the current model's LiveData, so replacing the
            // model moves observation to the new LiveData.
            updateLiveDataRegistration(1, liveData);
            list = liveData != null ? liveData.getValue() : null;
        } else {
            list = null;
        }
        // Icon, listeners, title and subtitle are fixed. They are set only on a full rebind (bit
        // 8), which the constructor's invalidateAll guarantees at least once.
        if ((j2 & 8) != 0) {
            this.actionBarInclude.setLeftIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back));
            this.actionBarInclude.setLeftClickListener(this.onPrimaryClick);
            this.actionBarInclude.setRightClickListener(this.onSecondaryClick);
            this.actionBarInclude.setTitle(getRoot().getResources().getString(R.string.save));
            this.actionBarInclude.setSubtitle(getRoot().getResources().getString(R.string.overlay));
        }
        if (j3 != 0) {
            ViewPager2 viewPager2 = this.pager;
            // A null list, whether from a missing model, a missing LiveData or a LiveData with no
            // value yet, leaves both adapters untouched.
            if (list != null) {
                RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
                OverlayLargeAdapter overlayLargeAdapter;
                // If the pager's adapter is not an OverlayLargeAdapter, nothing is pushed to it,
                // and the list arrives only with the next change.
                if (adapter instanceof OverlayLargeAdapter) {
                    overlayLargeAdapter = (OverlayLargeAdapter) adapter;
                } else {
                    overlayLargeAdapter = null;
                }
                if (overlayLargeAdapter != null) {
                    overlayLargeAdapter.setOverlays(list);
                    overlayLargeAdapter.notifyDataSetChanged();
                }
            }
            RecyclerView recyclerView = this.list;
            if (list != null) {
                RecyclerView.Adapter<?> adapter2 = recyclerView.getAdapter();
                if (adapter2 instanceof OverlaySmallAdapter) {
                    overlaySmallAdapter = (OverlaySmallAdapter) adapter2;
                }
                if (overlaySmallAdapter != null) {
                    overlaySmallAdapter.setOverlays(list);
                    overlaySmallAdapter.notifyDataSetChanged();
                }
            }
        }
        // The included action bar binding runs after this binding has set its values.
        executeBindingsOn(this.actionBarInclude);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.actionBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough: mask 14 includes it, so a full rebind also re-reads the
            // items.
            this.mDirtyFlags = 8L;
        }
        this.actionBarInclude.invalidateAll();
        requestRebind();
    }
}
