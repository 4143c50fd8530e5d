/*
 * Fills the views declared in AbstractVideoBinding from a VideoOfferItem. Text goes in through
 * TextViewBindingAdapter, while images, backgrounds and the title color go through DisplayUtils.
 * setViewModel marks bit 0 and invalidateAll bit 1. Either bit makes executeBindings read all
 * twelve model values in one block and apply them together, with no per-property bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.dialog.offer.VideoOfferItem;
import app.util.DisplayUtils;

import screenrecorder.screenmirroring.R;

public class VideoPreviewBinding extends AbstractVideoBinding  {

    /**
     * The VideoView and the Space have no binding expressions, so they are found by id into slots
     * 10 and 11.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video, 10);
        sViewsWithIds.put(R.id.space_phone, 11);
    }
    public final ConstraintLayout rootLayout;
    // bit 0 marks a changed view model, bit 1 requests a full rebind
    public long mDirtyFlags = -1L;

    public VideoPreviewBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root, nine tagged views at slots 1 to 9, and the two views by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private VideoPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order. For example, buttonAction is slot 9, imageFirst
        // slot 1, layoutContainer slot 2, and textThird slot 3.
        super(bindingComponent, root, 0
                , (Button) bindings[9]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[2]
                , (Space) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (VideoView) bindings[10]);
        // Clears the binding tags of the nine tagged views once mapBindings has used them.
        this.buttonAction.setTag(null);
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        this.imageThird.setTag(null);
        this.imageFourth.setTag(null);
        this.layoutContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void setViewModel(VideoOfferItem viewModel) {
        // The model is stored first, then bit 0 is set, so the scheduled pass reads the new item.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are taken; a model set during this pass waits for the next
        // one.
        VideoOfferItem viewModel = mViewModel;
        int viewModelAnimationBackground = 0;
        int viewModelTitleColor = 0;
        String viewModelTitle = null;
        String viewModelSubtitle = null;
        String viewModelButton = null;
        int viewModelButtonBackground = 0;
        int viewModelIcon = 0;
        String viewModelMessage = null;
        int viewModelCloseIcon = 0;
        int viewModelPhoneImage = 0;
        int viewModelTitleBackground = 0;
        int viewModelMessageBackground = 0;

        // 0x3 passes for a new model (bit 0) or a full rebind (bit 1).
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every int stays 0 and every string null, and those defaults
                // are still passed to the views below.
                if (viewModel != null) {
                    // read viewModel.animationBackground
                    viewModelAnimationBackground = viewModel.getAnimationBackground();
                    // read viewModel.titleColor
                    viewModelTitleColor = viewModel.getTitleColor();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.button
                    viewModelButton = viewModel.getButton();
                    // read viewModel.buttonBackground
                    viewModelButtonBackground = viewModel.getButtonBackground();
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                    // read viewModel.closeIcon
                    viewModelCloseIcon = viewModel.getCloseIcon();
                    // read viewModel.phoneImage
                    viewModelPhoneImage = viewModel.getPhoneImage();
                    // read viewModel.titleBackground
                    viewModelTitleBackground = viewModel.getTitleBackground();
                    // read viewModel.messageBackground
                    viewModelMessageBackground = viewModel.getMessageBackground();
                }
        }
        // Every view is rewritten together. imageFirst shows animationBackground, imageSecond
        // closeIcon, imageThird icon, and imageFourth phoneImage. textFirst gets message and its
        // background, textSecond gets subtitle, and textThird gets title and titleColor.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.buttonAction, viewModelButton);
            DisplayUtils.bindBackground(this.buttonAction, viewModelButtonBackground);
            DisplayUtils.bindImage(this.imageFirst, viewModelAnimationBackground);
            DisplayUtils.bindImage(this.imageSecond, viewModelCloseIcon);
            DisplayUtils.bindImage(this.imageThird, viewModelIcon);
            DisplayUtils.bindImage(this.imageFourth, viewModelPhoneImage);
            DisplayUtils.bindBackground(this.layoutContainer, viewModelTitleBackground);
            TextViewBindingAdapter.setText(this.textFirst, viewModelMessage);
            DisplayUtils.bindBackground(this.textFirst, viewModelMessageBackground);
            TextViewBindingAdapter.setText(this.textSecond, viewModelSubtitle);
            TextViewBindingAdapter.setText(this.textThird, viewModelTitle);
            DisplayUtils.bindTextColor(this.textThird, viewModelTitleColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, as it holds no child bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with bit 1 so the next pass rewrites every view.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
