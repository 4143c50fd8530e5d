/*
 * Abstract data binding for the animated offer card. It holds the card's button, button row, two
 * images, Lottie view and three texts, plus the AnimationOfferItem that a subclass binds into
 * them. Subclasses implement setViewModel and store the item in mViewModel, which getViewModel
 * returns. inflate builds a binding from the item_offer_animation layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.dialog.offer.AnimationOfferItem;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActionCardBinding extends ViewDataBinding {
    public static final int DIRTY_FLAG_NONE = 0;
    public final Button actionButton;
    public final LinearLayout buttonContainer;
    public final TextView titleText;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final LottieAnimationView lottieView;
    public final TextView subtitleText;
    public final TextView messageText;
    protected AnimationOfferItem mViewModel;

    /**
     * Views are positional. The first ImageView becomes imageLeft and the second imageRight. The
     * three TextViews become messageText, subtitleText and titleText, in that order, so a subclass
     * must pass them in that order.
     */
    public ActionCardBinding(Object obj, View view, int i2, Button button, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LottieAnimationView lottieAnimationView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i2);
        this.actionButton = button;
        this.imageLeft = imageView;
        this.imageRight = imageView2;
        this.buttonContainer = linearLayout;
        this.lottieView = lottieAnimationView;
        this.messageText = textView;
        this.subtitleText = textView2;
        this.titleText = textView3;
    }

    public abstract void setViewModel(AnimationOfferItem animationOfferItem);

    public AnimationOfferItem getViewModel() {
        return mViewModel;
    }

    public static ActionCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return inflateInternal(inflater, screenrecorder.screenmirroring.R.layout.item_offer_animation, root, attachToRoot, null);
    }
}
