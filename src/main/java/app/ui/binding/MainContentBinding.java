/*
 * Base type for the main screen binding. Its constructor receives every view from the layout and
 * keeps references to the ones the subclass binds or callers use, and it holds the
 * ChannelListViewModel that setViewModel stores. MainActivityBinding supplies the views and
 * implements setViewModel.
 */
package app.ui.binding;

import android.view.View;

import app.main.ChannelListViewModel;

public abstract class MainContentBinding extends androidx.databinding.ViewDataBinding {
    public MainContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.gms.ads.AdView adView
        , com.google.android.material.appbar.AppBarLayout bar
        , android.view.View overlayView
        , android.view.View dividerView
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.FrameLayout fragmentContainer
        , android.widget.ImageView imageButton
        , android.widget.ImageView imageAdd
        , android.widget.ImageView imageFeed
        , android.widget.ImageView imageMore
        , android.widget.ImageView imagePlus
        , android.widget.ImageView imageSettings
        , android.widget.TextView titleText
        , android.widget.TextView textView
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        // _localFieldCount sizes the base class's table of observed fields; MainActivityBinding
        // passes 2 for its two LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.overlayView = overlayView;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
        this.imageButton = imageButton;
        this.imageAdd = imageAdd;
        this.imageFeed = imageFeed;
        this.imageMore = imageMore;
        this.imageSettings = imageSettings;
        this.titleText = titleText;
    }
    /**
     * MainActivityBinding stores the model, raises its view-model bit so both LiveData are looked
     * up again, and schedules a rebind.
     */
    public abstract void setViewModel(ChannelListViewModel ViewModel);

    // views
    public final com.google.android.gms.ads.AdView adView;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.FrameLayout fragmentContainer;
    public final android.widget.ImageView imageButton;
    public final android.widget.ImageView imageFeed;
    public final android.widget.ImageView imageMore;
    public final android.widget.ImageView imageAdd;
    public final android.widget.ImageView imageSettings;
    public final android.view.View overlayView;
    public final android.view.View dividerView;
    public final android.widget.TextView titleText;
    // variables
    protected ChannelListViewModel mViewModel;

    /**
     * Returns null until setViewModel has been called.
     */
    public ChannelListViewModel getViewModel() {
        return mViewModel;
    }
}
