/*
 * Base binding for a video banner layout: it keeps the root layout, the VideoView and the boolean
 * last given to setVisible, which the subclass turns into the root's visibility.
 */
package app.ui.binding;

import android.view.View;

public abstract class VideoBannerBinding extends androidx.databinding.ViewDataBinding {
    public VideoBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.constraintlayout.widget.Guideline guidelineLeft
        , android.widget.TextView textBannerMessage
        , android.widget.TextView textBannerTitle
        , android.widget.VideoView videoView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.videoView = videoView;
    }
    /**
     * OnboardingBannerBinding sets the root GONE for true and VISIBLE for false, after the
     * scheduled rebind.
     */
    public abstract void setVisible(boolean visible);

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.VideoView videoView;
    // variables
    public boolean mVisible;
}
