/*
 * Abstract data binding for the platform selection layout. It keeps the cancel and continue
 * frames, and one frame, image and Lottie view per platform. It also keeps the button row, three
 * texts and four nullable Boolean flags. A subclass implements the four setters, which store a
 * flag, mark it dirty and schedule a rebind that applies it to the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class PlatformStatusBinding extends ViewDataBinding {
    public static final int DIRTY_FLAG_NONE = 0;
    public final FrameLayout frameCancel;
    public final FrameLayout frameContinue;
    public final FrameLayout frameFacebook;
    public final FrameLayout frameRtmp;
    public final FrameLayout frameTwitter;
    public final FrameLayout frameYoutube;
    public final ImageView imageFacebook;
    public final ImageView imageRtmp;
    public final ImageView imageTwitter;
    public final ImageView imageYoutube;
    public final LinearLayout layoutButtons;
    public final LottieAnimationView lottieFacebook;
    public final LottieAnimationView lottieRtmp;
    public final LottieAnimationView lottieTwitter;
    public final LottieAnimationView lottieYoutube;
    /**
     * Public and nullable, where null means not set. Writing a field directly skips the dirty
     * marking, so only the setters lead to a rebind.
     */
    public Boolean showCancel;
    public Boolean showContinue;
    public Boolean showPreparing;
    public Boolean showWrong;
    public final TextView textCancel;
    public final TextView textContinue;
    public final TextView textPreparing;

    /**
     * Arguments are positional, and a subclass must supply its mapped views in this order: the
     * frames of cancel, continue, facebook, rtmp, twitter, youtube; the check images, then the
     * platform images (fb, rtmp, tw, yt); the lottie views (fb, rtmp, tw, yt); the texts.
     */
    public PlatformStatusBinding(Object obj, View view, int i2, ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, FrameLayout frameLayout6, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, LinearLayout linearLayout, LottieAnimationView lottieAnimationView, LottieAnimationView lottieAnimationView2, LottieAnimationView lottieAnimationView3, LottieAnimationView lottieAnimationView4, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        // Platform fields are filled in the order fb, rtmp, tw, yt. For the images these come from
        // the fifth to eighth ImageViews, and for the Lottie views from the four
        // LottieAnimationViews in order.
        super(obj, view, i2);
        this.frameCancel = frameLayout;
        this.frameContinue = frameLayout2;
        this.frameFacebook = frameLayout3;
        this.frameRtmp = frameLayout4;
        this.frameTwitter = frameLayout5;
        this.frameYoutube = frameLayout6;
        this.imageFacebook = imageView5;
        this.imageRtmp = imageView6;
        this.imageTwitter = imageView7;
        this.imageYoutube = imageView8;
        this.layoutButtons = linearLayout;
        this.lottieFacebook = lottieAnimationView;
        this.lottieRtmp = lottieAnimationView2;
        this.lottieTwitter = lottieAnimationView3;
        this.lottieYoutube = lottieAnimationView4;
        // The first three TextViews become the cancel, continue and preparing texts, in that
        // order.
        this.textCancel = textView;
        this.textContinue = textView2;
        this.textPreparing = textView3;
    }

    public abstract void setShowCancel(Boolean bool);

    public abstract void setShowContinue(Boolean bool);

    public abstract void setShowPreparing(Boolean bool);

    public abstract void setShowWrong(Boolean bool);
}
