/*
 * Wires an InfoViewModel's LiveData into a screen that has an ad banner, a caption and an included
 * action bar. Setters and LiveData callbacks only OR bits into dirtyFlags under the object's lock
 * and then ask for a rebind. executeBindings later takes and clears those bits in one step,
 * re-reads only the LiveData whose bits are set, re-registers its observers and pushes the values
 * into the views and the header binding. The header's back button is wired to a click callback
 * that posts an event into the view model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.gms.ads.AdView;

import app.info.ui.InfoViewModel;
import app.ui.listener.ClickListener;
import app.ui.sheet.OneShotEvent;
import kotlin.Unit;
import screenrecorder.screenmirroring.R;

/**
 * Binds an InfoViewModel into a screen with an ad, a caption and an included action bar. Dirty
 * bits: 1 header binding, 2 item.info, 4 item.titleRes, 8 item.loading, 16 item, 32 full rebind.
 */
public class AdContentBinding extends AdBannerBinding implements ClickListener.ItemClickCallback {
    /**
     * Tells mapBindings that the root, slot 0, hosts layout_action_bar, whose binding lands in
     * view slot 3 and is handed to the superclass as the header.
     */
    public static final ViewDataBinding.IncludedLayouts includes;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"layout_action_bar"}, new int[]{3}, new int[]{R.layout.layout_action_bar});
    }
    public final ConstraintLayout rootLayout;
    /**
     * Click callback with id 1; a full rebind gives it to the header as its left click listener,
     * and clicks come back to onItemClicked.
     */
    public final View.OnClickListener mCallback1;

    public AdContentBinding(DataBindingComponent component, View view) {
        // mapBindings fills a four-slot array from the inflated tree: slot 0 is the root, 1 the
        // caption, 2 the ad view and 3 the included header binding.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includes, null));
    }

    private AdContentBinding(DataBindingComponent component, View view, Object[] views) {
        // The 4 is the number of observed local fields, ids 0 to 3, matching the cases in
        // onFieldChange.
        super(component, view, 4, (AdView) views[2], (ToolbarBaseBinding) views[3], (TextView) views[1]);
        // The layout's binding tags were only needed by mapBindings to find these views, so they
        // are cleared.
        this.adView.setTag(null);
        // Registers the header as a child binding of this one.
        setContainedBinding(headerBinding);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.caption.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view later.
        view.setTag(R.id.dataBinding, this);
        mCallback1 = new ClickListener(this, 1);
        // Runs last, after every field is set, so the first scheduled rebind sees a fully built
        // binding; it replaces the -1 start value with the full-rebind bit.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                ToolbarBaseBinding toolbar = (ToolbarBaseBinding) object;
                return onChangeToolbar(fieldId);
            }
            case 1: {
                LiveData<?> titleLiveData = (LiveData<?>) object;
                return onChangeItemInfo(fieldId);
            }
            case 2: {
                LiveData<?> subtitleLiveData = (LiveData<?>) object;
                return onChangeItemCount(fieldId);
            }
            case 3: {
                LiveData<?> visibilityLiveData = (LiveData<?>) object;
                return onChangeItemLoading(fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setItem(InfoViewModel viewModel) {
        this.mItem = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(28);
        this.requestRebind();
    }

    /**
     * Only fieldId 0 marks the bit and returns true; any other id returns false and requests no
     * rebind. The three handlers below follow the same rule.
     */
    public final boolean onChangeToolbar(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeItemInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeItemLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeItemCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClicked(int position, View view) {
        InfoViewModel item = this.mItem;
        boolean itemInfo = (item != null);
        if (itemInfo) {
            item.mutableResult.postValue(new OneShotEvent<>(Unit.INSTANCE));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        InfoViewModel item = this.mItem;
        String captionText;
        int adViewVisibility;
        String title;
        // Each value is re-read only when its own bit, the item bit or the full bit is set. For
        // example, a new info value sets only bit 2, so dirtyFlags is 0x02: the caption branch
        // runs while title keeps its null default. That null is never applied, because the
        // subtitle write below is guarded by the same 0x34 mask.
        if ((dirtyFlags & 0x3eL) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<String> infoPageViewModelInfo;
                if (item != null) {
                    infoPageViewModelInfo = item.info;
                } else {
                    infoPageViewModelInfo = null;
                }
                // Observes the current item's info as local field 1, replacing any LiveData
                // watched in that slot before, so later changes reach onFieldChange.
                updateLiveDataRegistration(1, infoPageViewModelInfo);
                if (infoPageViewModelInfo != null) {
                    captionText = infoPageViewModelInfo.getValue();
                } else {
                    captionText = null;
                }
            } else {
                captionText = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<Integer> infoPageViewModelTitleRes;
                if (item != null) {
                    infoPageViewModelTitleRes = item.titleRes;
                } else {
                    infoPageViewModelTitleRes = null;
                }
                updateLiveDataRegistration(2, infoPageViewModelTitleRes);
                // titleRes must hold a string resource id. A null value unboxes to 0, which getString
                // cannot resolve.
                int titleRes = ViewDataBinding.safeUnbox(infoPageViewModelTitleRes != null ? infoPageViewModelTitleRes.getValue() : null);
                title = getRoot().getContext().getString(titleRes);
            } else {
                title = null;
            }
            long loadingFlags = dirtyFlags & 0x38L;
            if (loadingFlags != 0) {
                LiveData<Boolean> infoPageViewModelLoading;
                if (item != null) {
                    infoPageViewModelLoading = item.loading;
                } else {
                    infoPageViewModelLoading = null;
                }
                updateLiveDataRegistration(3, infoPageViewModelLoading);
                // safeUnbox turns a missing value into false, so the ad stays visible until
                // loading is true.
                boolean loading = ViewDataBinding.safeUnbox(infoPageViewModelLoading != null ? infoPageViewModelLoading.getValue() : null);
                if (loadingFlags != 0) {
                    dirtyFlags |= loading ? 128L : 64L;
                }
                // the ad is hidden while loading
                adViewVisibility = loading ? 8 : 0;
            } else {
                adViewVisibility = 0;
            }
        } else {
            captionText = null;
            adViewVisibility = 0;
            title = null;
        }
        // View writes are gated by the same masks as the reads above, so a default left by an
        // untouched branch never reaches a view.
        if ((dirtyFlags & 0x38L) != 0) {
            this.adView.setVisibility(adViewVisibility);
        }
        // bit 0x20 is only set by invalidateAll()
        if ((dirtyFlags & 0x20L) != 0) {
            headerBinding.setLeftIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back));
            headerBinding.setLeftClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            headerBinding.setSubtitle(title);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(caption, captionText);
        }
        // Flushes the header's own pending bindings in this same pass, after the subtitle, icon
        // and listener were handed to it.
        executeBindingsOn(headerBinding);
    }

    /**
     * Also reports true while the header still has work, because this binding's executeBindings is
     * what flushes it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * The -1 start value is overwritten by invalidateAll() before the constructor returns.
     */
    public long dirtyFlags = -1L;

}
