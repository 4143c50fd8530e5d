/*
 * Drives the main screen's bar from a ChannelListViewModel: the selected-tab LiveData picks the
 * title string, shows imageAdd or imageFeed and selects imageMore or imageSettings, and the ad
 * LiveData shows or hides the banner ad. Clicks on overlayView and dividerView return through
 * onItemClicked and call selectTab(0) or selectTab(1). Dirty bits are 0x1 tab value, 0x2 ad value,
 * 0x4 view model and 0x8 full refresh; executeBindings reads and clears them under a lock on the
 * binding and registers both LiveData observers, so changes reach onFieldChange only after a
 * binding pass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.listener.ClickListener;
import app.main.ChannelListViewModel;
import screenrecorder.screenmirroring.R;

public class MainActivityBinding extends MainContentBinding implements ClickListener.ItemClickCallback  {

    /**
     * Views without a binding tag are found by id and take slots 9 to 15 of the bindings array;
     * slots 0 to 8 hold the tagged views.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bar, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.fragment_container, 11);
        sViewsWithIds.put(R.id.constraintLayout, 12);
        sViewsWithIds.put(R.id.textView, 13);
        sViewsWithIds.put(R.id.image_button, 14);
        sViewsWithIds.put(R.id.image_plus, 15);
    }
    // tab click listeners
    public final android.view.View.OnClickListener mCallback12;
    /**
     * mCallback11 is built with index 1 and mCallback12 with index 2, and those indexes are what
     * onItemClicked switches on.
     */
    public final android.view.View.OnClickListener mCallback11;

    public MainActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 slots; the root layout sits in slot 0 and becomes contentLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private MainActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves observer slot 0 for the tab LiveData and slot 1 for
        // the ad LiveData, matching the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (com.google.android.gms.ads.AdView) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        this.adView.setTag(null);
        this.overlayView.setTag(null);
        this.dividerView.setTag(null);
        this.contentLayout.setTag(null);
        this.imageAdd.setTag(null);
        this.imageFeed.setTag(null);
        this.imageMore.setTag(null);
        this.imageSettings.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback12 = new ClickListener(this, 2);
        // The listeners are created after the views are mapped and before invalidateAll, so the
        // first binding pass finds them set when it attaches them under bit 0x8.
        mCallback11 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xd, 0xe and 0x8 masks, so a full refresh redoes the tab
                // views, the ad visibility and the click listeners.
                mDirtyFlags = 0x8L;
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
    public void setViewModel(ChannelListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model can bring different LiveData objects, so 0x4 is part of both the
            // tab mask 0xd and the ad mask 0xe.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 routes to the tab
        // handler, 1 to the ad handler, and anything else reports no change.
        switch (localFieldId) {
            case 0 :
                return onTabChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onAdVisibilityChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onTabChanged(androidx.lifecycle.LiveData<java.lang.Integer> TabLiveData, int fieldId) {
        // Only fieldId 0, the whole-value change, raises the tab bit; returning true tells the
        // base class a rebind is needed.
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    public final boolean onAdVisibilityChanged(androidx.lifecycle.LiveData<java.lang.Boolean> AdVisibilityLiveData, int fieldId) {
        // Same rule for the ad LiveData, raising bit 0x2 instead.
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated raises fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAdVisibilityLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTabLiveData = null;
        int viewModelAdVisibilityValueHIDDENViewVISIBLE = 0;
        java.lang.Boolean viewModelAdVisibilityValue = null;
        java.lang.String javaLangStringTitleText = null;
        java.lang.Integer viewModelTabValue = null;
        boolean isHIDDEN = false;
        int passFeedVisibility = 0;
        boolean isFeed = false;
        boolean isSettings = false;
        ChannelListViewModel viewModel = mViewModel;
        int passAddVisibility = 0;
        int viewModelTabValueNum = 0;
        // 0xd covers the tab value, the view model and the full refresh.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.tabLiveData
                    viewModelTabLiveData = viewModel.tabLiveData;
                }
            // Runs even when the view model is null; passing null releases any observer held in
            // slot 0 from an earlier view model.
            updateLiveDataRegistration(0, viewModelTabLiveData);


                if (viewModelTabLiveData != null) {
                    // read viewModel.tabLiveData.getValue()
                    viewModelTabValue = viewModelTabLiveData.getValue();
                }
                // read ViewDataBinding.safeUnbox(viewModel.tabLiveData.getValue())
                viewModelTabValueNum = ViewDataBinding.safeUnbox(viewModelTabValue);
                // tab 0 is the feed, tab 1 the settings
                isSettings = viewModelTabValueNum == 1;
                // safeUnbox above turns a null tab value into 0, so with no view model or an unset
                // value the feed state is bound: isFeed true, imageAdd visible, title_feed. A
                // value such as 2 makes both flags false, hides imageAdd and imageFeed and picks
                // title_settings.
                isFeed = viewModelTabValueNum == 0;
            if((dirtyFlags & 0xdL) != 0) {
                if(isSettings) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(isFeed) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read isSettings ? View.VISIBLE : View.GONE
                passFeedVisibility = ((isSettings) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isFeed ? View.VISIBLE : View.GONE
                passAddVisibility = ((isFeed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // The title follows isFeed alone: tab 0 gives title_feed and every other value
                // gives title_settings, read through titleText's resources.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (isFeed) {
                                // read R.string.title_feed
                                javaLangStringTitleText = titleText.getResources().getString(R.string.title_feed);
                        }
                        else {
                                // read R.string.title_settings
                                javaLangStringTitleText = titleText.getResources().getString(R.string.title_settings);
                        }
                }
        }

        // 0xe covers the ad value, the view model and the full refresh.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.adVisibilityLiveData
                    viewModelAdVisibilityLiveData = viewModel.adVisibilityLiveData;
                }
            // Slot 1 sends ad-visibility changes to onAdVisibilityChanged.
            updateLiveDataRegistration(1, viewModelAdVisibilityLiveData);


                if (viewModelAdVisibilityLiveData != null) {
                    // read viewModel.adVisibilityLiveData.getValue()
                    viewModelAdVisibilityValue = viewModelAdVisibilityLiveData.getValue();
                }
                // read ViewDataBinding.safeUnbox(viewModel.adVisibilityLiveData.getValue())
                isHIDDEN = ViewDataBinding.safeUnbox(viewModelAdVisibilityValue);
            if((dirtyFlags & 0xeL) != 0) {
                if(isHIDDEN) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read isHIDDEN ? View.GONE : View.VISIBLE
                viewModelAdVisibilityValueHIDDENViewVISIBLE = ((isHIDDEN) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // A true ad value sets the banner GONE; false, or a null value unboxed to false, sets it
        // VISIBLE.
        if ((dirtyFlags & 0xeL) != 0) {
            this.adView.setVisibility(viewModelAdVisibilityValueHIDDENViewVISIBLE);
        }
        // Listeners are attached only under the full-refresh bit, so they are set once after
        // construction and again on each invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.overlayView.setOnClickListener(mCallback11);
            this.dividerView.setOnClickListener(mCallback12);
        }
        // imageFeed follows isSettings and imageAdd follows isFeed; for tab 1, imageFeed is shown,
        // imageAdd hidden, imageSettings selected and imageMore deselected.
        if ((dirtyFlags & 0xdL) != 0) {
            this.imageAdd.setVisibility(passAddVisibility);
            this.imageFeed.setVisibility(passFeedVisibility);
            this.imageMore.setSelected(isFeed);
            this.imageSettings.setSelected(isSettings);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, javaLangStringTitleText);
        }
    }
    @Override
    public final void onItemClicked(int Index, android.view.View view){
        // Index 1 comes from mCallback11 on overlayView and selects tab 0; index 2 comes from
        // mCallback12 on dividerView and selects tab 1; other indexes do nothing.
        switch(Index) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ChannelListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read once into a local so the null check and the call use the same
                // reference; with no view model the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.selectTab(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ChannelListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.selectTab(1);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
