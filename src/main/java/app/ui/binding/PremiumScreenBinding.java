/*
 * Binds a PremiumViewModel to the settings screen: three text links, a save switch and an included
 * premium banner. Observed LiveData changes and setViewModel OR bits into dirtyFlags.
 * executeBindings re-reads only the affected values, sets the banner's visibility and the switch
 * state, and then flushes the banner's own bindings. Taps on the links come back through
 * onItemClicked as page events on the view model. Switch toggles come back through onItemChecked
 * and are written to the view model's settings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.lanmetec.mobistream.ui.info.InfoActivity;

import app.main.offer.PremiumViewModel;
import app.ui.listener.CheckedChangeListener;
import app.ui.listener.ClickListener;
import app.ui.sheet.OneShotEvent;
import screenrecorder.screenmirroring.R;

public class PremiumScreenBinding extends PremiumBaseBinding implements ClickListener.ItemClickCallback, CheckedChangeListener.CheckedCallback {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray idIndexes;

    static {
        // The root, slot 0, hosts layout_premium, whose binding lands in view slot 5 and becomes
        // premiumLayout.
        includes = new ViewDataBinding.IncludedLayouts(15);
        includes.setIncludes(0, new String[]{"layout_premium"}, new int[]{5}, new int[]{R.layout.layout_premium});
        // Untagged views get fixed slots 6 to 14; slots 1 to 4 are the tagged privacy text, terms
        // text, save switch and subs text.
        idIndexes = new SparseIntArray();
        idIndexes.put(R.id.image_privacy, 6);
        idIndexes.put(R.id.frame_privacy, 7);
        idIndexes.put(R.id.image_terms, 8);
        idIndexes.put(R.id.frame_terms, 9);
        idIndexes.put(R.id.image_save, 10);
        idIndexes.put(R.id.frame_save, 11);
        idIndexes.put(R.id.image_subs, 12);
        idIndexes.put(R.id.frame_subs, 13);
        idIndexes.put(R.id.image_logo, 14);
    }

    public final ConstraintLayout rootLayout;
    public final TextView privacyText;
    public final TextView termsText;
    public final TextView subsText;
    /**
     * The listener ids are 1 privacy, 2 terms, 3 save switch and 4 subs; onItemClicked switches on
     * these same numbers.
     */
    public final View.OnClickListener subsClickListener;
    public final View.OnClickListener termsClickListener;
    public final CompoundButton.OnCheckedChangeListener saveCheckedListener;
    public final View.OnClickListener privacyClickListener;

    public PremiumScreenBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 15, includes, idIndexes));
    }

    private PremiumScreenBinding(DataBindingComponent component, View view, Object[] views) {
        // The 3 is the number of observed local fields, ids 0 to 2, matching onFieldChange.
        super(component, view, 3, (FrameLayout) views[7], (FrameLayout) views[11], (FrameLayout) views[13],
                (FrameLayout) views[9], (ImageView) views[14], (ImageView) views[6],
                (ImageView) views[10], (ImageView) views[12], (ImageView) views[8],
                (VideoBannerBinding) views[5], (SwitchCompat) views[3]);

        // Registers the banner as a child binding of this one.
        setContainedBinding(premiumLayout);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.privacyText = (TextView) views[1];
        this.privacyText.setTag(null);
        this.termsText = (TextView) views[2];
        this.termsText.setTag(null);
        this.subsText = (TextView) views[4];
        this.subsText.setTag(null);
        this.saveToggle.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view later.
        view.setTag(R.id.dataBinding, this);
        this.subsClickListener = new ClickListener(this, 4);
        this.termsClickListener = new ClickListener(this, 2);
        this.privacyClickListener = new ClickListener(this, 1);
        this.saveCheckedListener = new CheckedChangeListener(this, 3);
        // Runs last, so the first rebind sees every field set, and replaces the -1 start value
        // with the full-rebind bit.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                VideoBannerBinding premiumLayoutObject = (VideoBannerBinding) object;
                return onChangePremiumLayout(fieldId);
            }
            case 1: {
                LiveData<?> saveCheckedLiveData = (LiveData<?>) object;
                return onChangeSaveChecked(fieldId);
            }
            case 2: {
                LiveData<?> premiumEnabledLiveData = (LiveData<?>) object;
                return onChangePremiumEnabled(fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        premiumLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(PremiumViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(28);
        this.requestRebind();
    }

    public final boolean onChangePremiumLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangePremiumEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSaveChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClicked(int position, View view) {
        boolean viewModelInfo = false;
        switch (position) {
            default:
                break;
            case 1: {
                PremiumViewModel viewModel = this.viewModel;
                viewModelInfo = (viewModel != null);
                if (viewModelInfo) {
                    viewModel.infoPageEvent.setValue(new OneShotEvent<>(InfoActivity.InfoPage.PRIVACY));
                }
            }
            break;
            case 2: {
                PremiumViewModel viewModel = this.viewModel;
                viewModelInfo = (viewModel != null);
                if (viewModelInfo) {
                    viewModel.infoPageEvent.setValue(new OneShotEvent<>(InfoActivity.InfoPage.TERMS));
                }
            }
            break;
            case 4: {
                PremiumViewModel viewModel = this.viewModel;
                viewModelInfo = (viewModel != null);
                if (viewModelInfo) {
                    viewModel.infoPageEvent.setValue(new OneShotEvent<>(InfoActivity.InfoPage.SUBS_INFO));
                }
            }
            break;
        }
    }

    @Override
    public final void onItemChecked(int position, CompoundButton listener, boolean isChecked) {
        PremiumViewModel viewModel = this.viewModel;
        boolean viewModelInfo = (viewModel != null);
        if (viewModelInfo) {
            viewModel.settings.setSaveEnabled(isChecked);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PremiumViewModel viewModel = this.viewModel;
        boolean premiumEnabled = false;
        boolean saveChecked;
        // 0x1a covers saveChecked, 0x1c premiumEnabled, and both include the view model and full
        // bits. For example, a premiumEnabled change alone gives 0x04, so saveChecked is not
        // re-read and the switch is not touched, because its write below is gated by 0x1a.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Boolean> viewModelSaveChecked;
                if (viewModel != null) {
                    viewModelSaveChecked = viewModel.saveChecked;
                } else {
                    viewModelSaveChecked = null;
                }
                updateLiveDataRegistration(1, viewModelSaveChecked);
                saveChecked = ViewDataBinding.safeUnbox(viewModelSaveChecked != null ? viewModelSaveChecked.getValue() : null);
            } else {
                saveChecked = false;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Boolean> viewModelPremiumEnabled;
                if (viewModel != null) {
                    viewModelPremiumEnabled = viewModel.premiumEnabled;
                } else {
                    viewModelPremiumEnabled = null;
                }
                updateLiveDataRegistration(2, viewModelPremiumEnabled);
                // safeUnbox turns a missing value into false, and with no view model
                // premiumEnabled keeps its false default, so the banner is passed false.
                premiumEnabled = ViewDataBinding.safeUnbox(viewModelPremiumEnabled != null ? viewModelPremiumEnabled.getValue() : null);
            }
        } else {
            saveChecked = false;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.premiumLayout.setVisible(premiumEnabled);
        }
        // bit 0x10 is only set by invalidateAll()
        if ((dirtyFlags & 0x10L) != 0) {
            this.privacyText.setOnClickListener(this.privacyClickListener);
            this.termsText.setOnClickListener(this.termsClickListener);
            this.subsText.setOnClickListener(this.subsClickListener);
            // Listeners are attached only on a full rebind; they read this.viewModel at click
            // time, so a later model change needs no reattaching.
            CompoundButtonBindingAdapter.setListeners(this.saveToggle, this.saveCheckedListener, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The listener is already installed when this runs, so if the bound value flips the
            // switch, CompoundButton fires onItemChecked and the same value is written to
            // settings.
            CompoundButtonBindingAdapter.setChecked(this.saveToggle, saveChecked);
        }
        // Flushes the banner's pending bindings in the same pass, after its visibility was set.
        executeBindingsOn(premiumLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (premiumLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        premiumLayout.invalidateAll();
        requestRebind();
    }

    public long dirtyFlags = -1L;

}
