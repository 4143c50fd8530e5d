/*
 * Base binding for a video offer item. It holds a button, four images, a status container, three
 * texts, a VideoView and a VideoOfferItem model. A subclass implements setViewModel and copies the
 * model's values into these views. The static inflate method creates the binding for the
 * item_offer_video layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import app.ui.dialog.offer.VideoOfferItem;

public abstract class AbstractVideoBinding extends ViewDataBinding {
    public final Button buttonAction;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final ImageView imageFourth;
    public final LinearLayout layoutContainer;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    public final VideoView videoPreview;
    public final static int LAYOUT_ID;
    static {
        LAYOUT_ID = 0;
    }
    /**
     * Protected, so callers read it through getViewModel; it is only written by the subclass's
     * setViewModel.
     */
    protected VideoOfferItem mViewModel;

    public abstract void setViewModel(VideoOfferItem viewModel);

    /**
     * Field names follow position, not the argument names: imageFirst gets imageCheckbox,
     * textFirst gets textText, textThird gets textTitleStatus.
     */
    public AbstractVideoBinding(Object bindingComponent, View root, int localFieldCount, Button buttonAction, ImageView imageCheckbox, ImageView imageSave, ImageView imageSmile, ImageView imageStar, LinearLayout layoutStatus, Space barrierBottom, TextView textText, TextView textTitle, TextView textTitleStatus, VideoView videoPreview
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonAction = buttonAction;
        this.imageFirst = imageCheckbox;
        this.imageSecond = imageSave;
        this.imageThird = imageSmile;
        this.imageFourth = imageStar;
        this.layoutContainer = layoutStatus;
        this.textFirst = textText;
        this.textSecond = textTitle;
        this.textThird = textTitleStatus;
        this.videoPreview = videoPreview;
    }

    public VideoOfferItem getViewModel() {
        return mViewModel;
    }

    /**
     * Passes a null binding component to inflateInternal with the item_offer_video layout.
     * attachToRoot follows LayoutInflater rules: when it is true, the inflated view is added to
     * root.
     */
    public static AbstractVideoBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, screenrecorder.screenmirroring.R.layout.item_offer_video, root, attachToRoot, null);
    }
}
