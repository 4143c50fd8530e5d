/*
 * Binds a settings screen. The screen has an included toolbar, a RecyclerView fed from the view
 * model's items LiveData, and an AdView hidden while hideAds holds true. Setters and LiveData
 * change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings then takes the
 * flags under a lock, clears them, and updates only the views whose bits are set. A tap on the
 * toolbar's left button goes through mCallback to onItemClicked, which calls publishResult on the
 * view model.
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

import app.settings.listeners.SettingsAdapter;
import app.settings.listeners.SettingsViewModel;
import app.settings.option.OptionSet;
import app.ui.listener.ClickListener;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import screenrecorder.screenmirroring.R;

public class AdListBindingImpl extends AdListBinding implements ClickListener.ItemClickCallback  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Sized for the four binding slots. Slot 0 (the root) includes layout_action_bar, whose
        // binding is placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_action_bar"}, new int[] {3}, new int[] {R.layout.layout_action_bar});
    }
    /**
     * Created in the constructor with id 1 and handed to the toolbar's left click in
     * executeBindings.
     */
    public final View.OnClickListener mCallback;
    public final ConstraintLayout rootLayout;
    // bits 0-2 mark changed observables, bit 3 the view model, bit 4 requests a full rebind
    public long mDirtyFlags = -1L;

    public AdListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array: 0 is the root, 1 the RecyclerView, 2 the AdView,
        // and 3 the included toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private AdListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matching the cases in onFieldChange: 0 is items, 1 the toolbar
        // binding, 2 hideAds.
        super(bindingComponent, root, 3
                , (AdView) bindings[2]
                , (ToolbarBaseBinding) bindings[3]
                , (RecyclerView) bindings[1]);
        // mapBindings has already found these views by their tags, so the tags are cleared.
        this.adView.setTag(null);
        ToolbarBaseBinding binding = this.toolbarBinding;
        if (binding != null) {
            // Registers the include as a child binding so it is tied to this binding's rebinding.
            setContainedBinding(binding);
        }
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Lets the binding be found again from the root view. The constructor then ends with
        // invalidateAll, which swaps the initial -1 flags for the full-rebind bit.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback = new ClickListener(this, 1);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void setViewModel(SettingsViewModel viewModel) {
        // Marks bit 3 (0x8). That bit falls inside both the 0x19 and 0x1c masks, so the next pass
        // re-reads both items and hideAds from the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered observable to the handler for its slot. True means the
        // change queued a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0: {
                LiveData<?> viewModelItems = (LiveData<?>) object;
                return onChangeViewModelItems(fieldId);
            }
            case 1: {
                ToolbarBaseBinding toolbar = (ToolbarBaseBinding) object;
                return onChangeToolbarBinding(fieldId);
            }
            case 2: {
                LiveData<?> viewModelHideAds = (LiveData<?>) object;
                return onChangeViewModelHideAds(fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included toolbar's LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    // field id 0 stands for a change of all properties
    public final boolean onChangeToolbarBinding(int fieldId) {
        // Any non-zero fieldId is a single-property change this binding does not use, so it is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelHideAds(int fieldId) {
        // Sets bit 2, which puts only the ad visibility section and the shared 0x1d block through
        // the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelItems(int fieldId) {
        // Sets bit 0, which makes the next pass push the new list to the adapter.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClicked(int position, View view) {
        SettingsViewModel viewModel = this.mViewModel;
        boolean viewModelNonNull1 = (viewModel != null);
        if (viewModelNonNull1) {
            viewModel.publishResult();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means any setter that runs during binding
        // marks fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsViewModel viewModel = this.mViewModel;
        int viewModelAdView = 0;
        SettingsAdapter settingsAdapter = null;
        ArrayList<OptionSet> viewModelItemsV;

        // 0x1d covers bits 0, 2, 3 and 4: items changed, hideAds changed, new model, or full
        // rebind.
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x19 covers bits 0, 3 and 4, the causes that can change the item list.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<ArrayList<OptionSet>> viewModelItems;
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                } else {
                    viewModelItems = null;
                }
                // Moves the slot-0 observer to the current LiveData, or drops it when null, so
                // later list changes reach onChangeViewModelItems.
                updateLiveDataRegistration(0, viewModelItems);
                if (viewModelItems != null) {
                    // read viewModelItems.getValue()
                    viewModelItemsV = viewModelItems.getValue();
                } else {
                    viewModelItemsV = null;
                }
            } else {
                viewModelItemsV = null;
            }
            // 0x1c covers bits 2, 3 and 4, the causes that can change ad visibility.
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Boolean> viewModelHideAds;
                if (viewModel != null) {
                    // read viewModel.hideAds
                    viewModelHideAds = viewModel.hideAds;
                } else {
                    viewModelHideAds = null;
                }
                updateLiveDataRegistration(2, viewModelHideAds);
                // safeUnbox maps a missing model or a null value to false, so the ad stays shown.
                boolean hideAds = safeUnbox(viewModelHideAds != null ? viewModelHideAds.getValue() : null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (hideAds) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // viewModelAdView starts at 0, which equals View.VISIBLE. So hideAds true gives
                // GONE, while false or null leaves the ad visible.
                if (hideAds) {
                    viewModelAdView = View.GONE;
                }
            }
        } else {
            viewModelItemsV = null;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.adView.setVisibility(viewModelAdView);
        }
        // Bit 4 is set only by invalidateAll, so the toolbar's icon, listener and title are set
        // once per full rebind, including the first.
        if ((dirtyFlags & 0x10L) != 0) {
            this.toolbarBinding.setLeftIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back));
            this.toolbarBinding.setLeftClickListener(this.mCallback);
            this.toolbarBinding.setTitle(getRoot().getResources().getString(R.string.title_settings));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            RecyclerView view = this.recyclerView;
            // A null list is skipped and the adapter keeps its old data. The list is pushed only
            // when the RecyclerView already holds a SettingsAdapter.
            if (viewModelItemsV != null) {
                RecyclerView.Adapter adapter = view.getAdapter();
                if (adapter instanceof SettingsAdapter) {
                    settingsAdapter = (SettingsAdapter) adapter;
                }
                if (settingsAdapter != null) {
                    settingsAdapter.setSettings(viewModelItemsV);
                    settingsAdapter.notifyDataSetChanged();
                }
            }
        }
        // Runs the toolbar's own pending bindings after this binding's.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Also reports true while the included toolbar still has unapplied changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all flags with 0x10. That bit lies in every mask used in executeBindings,
            // so the next pass redoes everything.
            mDirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        super.requestRebind();
    }
}
