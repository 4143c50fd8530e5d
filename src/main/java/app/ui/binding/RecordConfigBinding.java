/*
 * Binds a settings screen to a ConfigViewModel. The three radio buttons report clicks through
 * ClickListener ids 1 to 3, and onItemClicked turns these into view-model tab indexes.
 * executeBindings reads the selectedTab and selectedItem LiveData, registers them as local fields
 * 1 and 2, and writes the radio checks, texts, image and switch from them. A later change to
 * either reaches onFieldChange, which sets bit 1 << id so the next pass redoes only the affected
 * views. The included toolbar is a child binding, and invalidation, pending checks, the lifecycle
 * owner and each pass are all forwarded to it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.gms.ads.AdView;

import app.config.handlers.BroadcastConfig;
import app.config.handlers.ConfigViewModel;
import app.ui.listener.ClickListener;
import app.util.DisplayUtils;

import screenrecorder.screenmirroring.R;

/**
 * Binds activity_config (SettingsBinding): the three source tabs select the view model's tab, the
 * selected broadcast's name, description, game and overlay show in their views, and the watermark
 * switch follows the selected broadcast. Slots 1 to 35 are tagged views, 36 the toolbar.
 */
public class RecordConfigBinding extends SettingsBinding implements ClickListener.ItemClickCallback {
    /**
     * 37 slots: 0 is the root, 1 to 35 are tagged views, and 36 is the included toolbar binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(37);
    /** Bit 1: toolbar, 2: selectedTab, 4: selectedItem, 8: view model set, 16: full rebind. */
    private long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    static {
        // Layout index 0 includes layout_action_bar, and its binding is placed in slot 36.
        sIncludes.setIncludes(0, new String[]{"layout_action_bar"}, new int[]{36},
                new int[]{R.layout.layout_action_bar});
    }

    public RecordConfigBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, null));
    }

    private RecordConfigBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count. Ids 0 to 2 are the only ones onFieldChange accepts.
        super(bindingComponent, root, 3, (AdView) bindings[1], (CardView) bindings[2],
                (EditText) bindings[3], (EditText) bindings[4], (FrameLayout) bindings[5],
                (FrameLayout) bindings[6], (FrameLayout) bindings[7], (FrameLayout) bindings[8],
                (FrameLayout) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11],
                (ImageView) bindings[12], (ImageView) bindings[13], (ImageView) bindings[14],
                (ImageView) bindings[15], (ImageView) bindings[16], (ToolbarBaseBinding) bindings[36],
                (LinearLayout) bindings[17], (RadioButton) bindings[18], (RadioButton) bindings[19],
                (RadioButton) bindings[20], (SwitchCompat) bindings[21], (SwitchCompat) bindings[22],
                (TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[25],
                (TextView) bindings[26], (TextView) bindings[27], (TextView) bindings[28],
                (TextView) bindings[29], (TextView) bindings[30], (TextView) bindings[31],
                (TextView) bindings[32], (TextView) bindings[33], (TextView) bindings[34],
                (Space) bindings[35]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The loop stops before slot 36, which holds a binding rather than a View. The instanceof
        // test skips any other slot that is not a View, such as null.
        for (int i = 1; i < 36; i++) {
            if (bindings[i] instanceof View) {
                ((View) bindings[i]).setTag(null);
            }
        }
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // The number given here comes back as sourceId in onItemClicked.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void setViewModel(ConfigViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's own LiveData observations follow the same owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces any partial bits, because 0x10 alone satisfies every mask in
            // executeBindings.
            mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here too.
        return toolbar.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids outside 0 to 2 are reported as not handled and mark nothing dirty.
        if (localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            // Example: a change on local field 2, the selectedItem LiveData, sets 0x4, which
            // matches the 0x1c mask in the next pass.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /** Tabs 1 to 3 select the view model's tab 0 to 2. */
    @Override
    public void onItemClicked(int sourceId, View view) {
        ConfigViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // Example: mCallback3 passes 3, which selects tab 2. With no view model the click is
            // dropped.
            viewModel.selectTab(sourceId - 1);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfigViewModel viewModel = mViewModel;
        int tab = 0;
        BroadcastConfig item = null;
        // 0x1a is the full-rebind bit, the view-model bit or the selectedTab bit.
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData<Integer> selectedTab = viewModel != null ? viewModel.getSelectedTab() : null;
            // Registering on every matching pass makes the binding observe the LiveData of
            // whichever view model is currently set.
            updateLiveDataRegistration(1, selectedTab);
            // A null LiveData or a null value unboxes to 0, so the first radio shows as checked.
            tab = ViewDataBinding.safeUnbox(selectedTab != null ? selectedTab.getValue() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            LiveData<BroadcastConfig> selectedItem = viewModel != null ? viewModel.getSelectedItem() : null;
            updateLiveDataRegistration(2, selectedItem);
            item = selectedItem != null ? selectedItem.getValue() : null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Tab values 0 to 2 check exactly one radio. Any other value leaves all three
            // unchecked.
            CompoundButtonBindingAdapter.setChecked(this.radioOne, tab == 0);
            CompoundButtonBindingAdapter.setChecked(this.radioTwo, tab == 1);
            CompoundButtonBindingAdapter.setChecked(this.radioThree, tab == 2);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.editName, item != null ? item.getName() : null);
            TextViewBindingAdapter.setText(this.editDescription, item != null ? item.getDescription() : null);
            TextViewBindingAdapter.setText(this.textOne, item != null && item.getGame() != null ? item.getGame().getName() : null);
            DisplayUtils.loadImage(this.imageOne, item != null ? item.getOverlay().getImagePor() : null);
            // With no item the switch is unchecked, and the texts get null.
            CompoundButtonBindingAdapter.setChecked(this.switchOne, item != null && item.getHasWatermark());
        }
        // Listeners, icon and title do not depend on data, so they are set only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.radioOne.setOnClickListener(mCallback1);
            this.radioTwo.setOnClickListener(mCallback2);
            this.radioThree.setOnClickListener(mCallback3);
            toolbar.setLeftIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back));
            toolbar.setTitle(getRoot().getResources().getString(R.string.title_settings));
        }
        // Runs the toolbar's own pending bindings on every pass, whichever bits were set here.
        executeBindingsOn(toolbar);
    }
}
