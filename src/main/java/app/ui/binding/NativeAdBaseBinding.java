/*
 * Declares the views of a native ad item and the UnifiedNativeAd variable they are filled from.
 * The views are the wrapping ad view, the call-to-action button, the icon, and the headline and
 * body texts. A subclass passes mapped views to the constructor and implements setViewModel(),
 * which stores the ad in mViewModel for getViewModel() to return. inflate() builds that subclass
 * from the native ad item layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public abstract class NativeAdBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final Button callToActionButton;
    public final ImageView iconImage;
    public final UnifiedNativeAdView nativeAdView;
    public final TextView headlineText;
    public final TextView bodyText;
    // variables
    protected com.google.android.gms.ads.formats.UnifiedNativeAd mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public NativeAdBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView adAttribution
            , Button callToActionButton
            , ImageView iconImage
            , UnifiedNativeAdView nativeAdView
            , TextView headlineText
            , TextView bodyText) {
        super(bindingComponent, root, localFieldCount);
        this.callToActionButton = callToActionButton;
        this.iconImage = iconImage;
        this.nativeAdView = nativeAdView;
        this.headlineText = headlineText;
        this.bodyText = bodyText;
    }

    public abstract void setViewModel(com.google.android.gms.ads.formats.UnifiedNativeAd viewModel);

    public com.google.android.gms.ads.formats.UnifiedNativeAd getViewModel() {
        return mViewModel;
    }

    /**
     * No binding component is passed; with attachToRoot false, root is used only for layout
     * parameters.
     */
    public static NativeAdBaseBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, screenrecorder.screenmirroring.R.layout.item_native_ad, root, attachToRoot, null);
    }
}
