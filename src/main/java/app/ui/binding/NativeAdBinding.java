/*
 * Fills the native ad item from a UnifiedNativeAd: the headline, body and call-to-action texts are
 * set directly. The icon image is loaded with Glide from the ad's icon URI or, lacking one, from
 * its first image. No observables are registered, so views change only through setViewModel() or
 * invalidateAll(). Each of these sets a bit in mDirtyFlags and schedules a rebind, and
 * executeBindings() takes the bits and refills all views when either is set.
 */
package app.ui.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import screenrecorder.screenmirroring.R;

public class NativeAdBinding extends NativeAdBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adAttribution, 5);
    }

    public NativeAdBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private NativeAdBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange() never has work.
        super(component, root, 0
                , (TextView) bindings[5]
                , (Button) bindings[4]
                , (ImageView) bindings[1]
                , (UnifiedNativeAdView) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[2]);
        this.callToActionButton.setTag(null);
        this.iconImage.setTag(null);
        this.nativeAdView.setTag(null);
        this.headlineText.setTag(null);
        this.bodyText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone triggers a full refill, since executeBindings() tests the mask 0x3.
                mDirtyFlags = 0x2L;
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
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.google.android.gms.ads.formats.UnifiedNativeAd viewModel = this.mViewModel;
        Uri iconUri = null;
        // Both bits lead to the same work: bit 0x1 comes from setViewModel() and bit 0x2 from
        // invalidateAll().
        long bindFlags = dirtyFlags & 0x3L;
        String viewModelCallToAction;
        String viewModelBody;
        String viewModelHeadline;

        if (bindFlags != 0 && viewModel != null) {
            // read viewModel.getCallToAction()
            viewModelCallToAction = viewModel.getCallToAction();
            // read viewModel.getBody()
            viewModelBody = viewModel.getBody();
            // read viewModel.getHeadline()
            viewModelHeadline = viewModel.getHeadline();
        } else {
            viewModelCallToAction = null;
            viewModelBody = null;
            viewModelHeadline = null;
        }
        if (bindFlags != 0) {
            // Call-to-action text comes from getCallToAction(), headline from getHeadline(), body from getBody(). Keep these in
            // step with the reads above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.callToActionButton, viewModelCallToAction);
            ImageView imageView = this.iconImage;
            // icon URL, falling back to the first image
            com.google.android.gms.ads.formats.NativeAd.Image icon = viewModel.getIcon();
            if (icon != null) {
                iconUri = icon.getUri();
            }
            // Example: an icon with a URI gives that URI; an ad with no icon but two images gives
            // the first image's URI; with neither, imageUrl keeps this initial value.
            String imageUrl = "";
            String iconUrl;
            if (iconUri == null || (iconUrl = iconUri.toString()) == null) {
                iconUrl = "";
            }
            if (iconUrl.length() > 0) {
                // Reached only when iconUrl is nonempty, which means getIcon() and its URI were non-null
                // above.
                imageUrl = viewModel.getIcon().getUri().toString();
            } else if (viewModel.getImages().size() > 0) {
                imageUrl = ((com.google.android.gms.ads.formats.NativeAd.Image) viewModel.getImages().get(0)).getUri().toString();
            }
            // Glide.with(imageView) ties the request to the view's lifecycle, and into() replaces
            // any earlier request for the same view, so a rebind with a new ad does not end up
            // showing the old image.
            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(imageView).asDrawable();
            request = request.load(imageUrl);
            // Fades the new drawable in over whatever the view currently shows.
            request.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
            request.into(imageView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headlineText, viewModelHeadline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, viewModelBody);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(com.google.android.gms.ads.formats.UnifiedNativeAd viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
