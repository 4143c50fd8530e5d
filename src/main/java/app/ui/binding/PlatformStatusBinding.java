package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base for the platform picker: per-platform frame, icon and Lottie views, plus the cancel and
 * continue buttons. The four Boolean flags drive frame visibility in the subclass.
 */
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
     * Boxed flags. A null value is unboxed to false when bound, which hides the frame it controls.
     */
    public Boolean showCancel;
    public Boolean showContinue;
    public Boolean showPreparing;
    public Boolean showWrong;
    public final TextView textCancel;
    public final TextView textContinue;
    public final TextView textPreparing;

    /**
     * Arguments are positional, and a subclass must supply its mapped views in this order. The
     * field names follow this order rather than the layout ids of the views passed in.
     */
    public PlatformStatusBinding(Object obj, View view, int i2, ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, FrameLayout frameLayout6, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, LinearLayout linearLayout, LottieAnimationView lottieAnimationView, LottieAnimationView lottieAnimationView2, LottieAnimationView lottieAnimationView3, LottieAnimationView lottieAnimationView4, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i2);
        this.frameFacebook = frameLayout;
        this.frameYoutube = frameLayout2;
        this.frameTwitter = frameLayout3;
        this.frameRtmp = frameLayout4;
        this.frameCancel = frameLayout5;
        this.frameContinue = frameLayout6;
        this.imageFacebook = imageView;
        this.imageYoutube = imageView2;
        this.imageTwitter = imageView3;
        this.imageRtmp = imageView4;
        this.layoutButtons = linearLayout;
        this.lottieFacebook = lottieAnimationView;
        this.lottieYoutube = lottieAnimationView2;
        this.lottieTwitter = lottieAnimationView3;
        this.lottieRtmp = lottieAnimationView4;
        this.textPreparing = textView;
        this.textCancel = textView2;
        this.textContinue = textView4;
    }

    public abstract void setShowCancel(Boolean bool);

    public abstract void setShowContinue(Boolean bool);

    public abstract void setShowPreparing(Boolean bool);

    public abstract void setShowWrong(Boolean bool);
}
