/*
 * Concrete binding for the animated offer card: it maps the layout's nine views, then copies an
 * AnimationOfferItem's texts, colours, images and Lottie asset names into them. Setting a view
 * model or invalidating marks a dirty bit and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and writes every view in one pass. Nothing inside the item is
 * observed, so later changes to it show only after setViewModel or invalidateAll is called again.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.dialog.offer.AnimationOfferItem;

import com.airbnb.lottie.LottieAnimationView;

import app.util.DisplayUtils;

import screenrecorder.screenmirroring.R;

public class LottieItemBinding extends ActionCardBinding {
    /**
     * Dirty bits: 1 means a new view model, 2 means a full rebind. The constructor's invalidateAll
     * replaces the initial -1 with 2.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public LottieItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // The layout's views are mapped once and handed to the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, null));
    }

    private LottieItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (Button) bindings[8], (ImageView) bindings[1], (ImageView) bindings[5], (LinearLayout) bindings[2], (LottieAnimationView) bindings[6], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[3]);
        // Clears the binding tags that mapBindings used to find each view, now that the views are
        // held in fields.
        this.actionButton.setTag(null);
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.buttonContainer.setTag(null);
        this.lottieView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        // Registers this binding on its root view so the library can find it again from that view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // app.ui.binding.ActionCardBinding
    public void setViewModel(AnimationOfferItem animationOfferItem) {
        this.mViewModel = animationOfferItem;
        synchronized (this) {
            // The bit is set under the same lock executeBindings uses to read and reset the bits,
            // so a mark made during a binding pass is kept for the next pass.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j2;
        synchronized (this) {
            // Takes the pending bits and resets them in one locked step. j3 below is non-zero when
            // the model changed (bit 1) or a full rebind was requested (bit 2).
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AnimationOfferItem animationOfferItem = this.mViewModel;
        String str = null;
        int i2 = 0;
        long j3 = j2 & 3L;
        int i3;
        int i4;
        String str2;
        String str3;
        String str4;
        int i5;
        String str5;
        int i6;
        String str6;
        int i7;
        // With no model, every text becomes null and every colour or resource id becomes 0, and
        // those values are still written to the views below.
        if (j3 != 0 && animationOfferItem != null) {
            i7 = animationOfferItem.getTitleColor();
            i6 = animationOfferItem.getTitleBackground();
            i3 = animationOfferItem.getAnimationBackground();
            str6 = animationOfferItem.getAnimFileName();
            i4 = animationOfferItem.getCloseIcon();
            str2 = animationOfferItem.getTitle();
            str3 = animationOfferItem.getSubtitle();
            str = animationOfferItem.getButton();
            str4 = animationOfferItem.getMessage();
            i5 = animationOfferItem.getMessageBackground();
            i2 = animationOfferItem.getButtonBackground();
            str5 = animationOfferItem.getAnimFolder();
        } else {
            str6 = null;
            str2 = null;
            str5 = null;
            str3 = null;
            str4 = null;
            i3 = 0;
            i4 = 0;
            i6 = 0;
            i5 = 0;
            i7 = 0;
        }
        if (j3 != 0) {
            TextViewBindingAdapter.setText(this.actionButton, str);
            DisplayUtils.bindBackground(this.actionButton, i2);
            DisplayUtils.bindImage(this.imageLeft, i3);
            DisplayUtils.bindImage(this.imageRight, i4);
            DisplayUtils.bindBackground(this.buttonContainer, i6);
            // A null animation name or asset folder leaves the Lottie view's current setting in
            // place instead of clearing it.
            if (str6 != null) {
                this.lottieView.setAnimation(str6);
            }
            if (str5 != null) {
                this.lottieView.setImageAssetsFolder(str5);
            }
            // The item's titleBackground goes to buttonContainer, animationBackground to imageLeft
            // and closeIcon to imageRight.
            TextViewBindingAdapter.setText(this.messageText, str4);
            DisplayUtils.bindBackground(this.messageText, i5);
            TextViewBindingAdapter.setText(this.subtitleText, str3);
            TextViewBindingAdapter.setText(this.titleText, str2);
            DisplayUtils.bindTextColor(this.titleText, i7);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between a setter or invalidateAll and the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs bit 2, which on its own makes executeBindings rewrite every
            // view.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification ever marks this binding
        // dirty.
        return false;
    }
}
