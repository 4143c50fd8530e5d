/*
 * Abstract data binding for a screen inside a coordinator layout. It has a collapsing app bar over
 * a video view, a pager of offers, a close image and an included scrolling content binding. It
 * only holds references to those views; subclasses do the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class VideoHeaderBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ScrollIncludeBaseBinding contentBinding;
    public final CoordinatorLayout coordinatorLayout;
    public final ImageView imageClose;
    public final ViewPager pagerOffers;
    public final VideoView videoView;

    /**
     * Arguments are positional: the CoordinatorLayout comes second, and the included content
     * binding fourth.
     */
    public VideoHeaderBinding(Object obj, View view, int i2, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, ImageView imageView, ScrollIncludeBaseBinding scrollIncludeBaseBinding, ViewPager viewPager, CollapsingToolbarLayout collapsingToolbarLayout, VideoView videoView2) {
        super(obj, view, i2);
        this.appBar = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.imageClose = imageView;
        this.contentBinding = scrollIncludeBaseBinding;
        this.pagerOffers = viewPager;
        this.videoView = videoView2;
    }
}
