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
        // Only the attribution text has an id entry, at slot 5. Slot 0 is the ad view root, so the
        // array size is 6.
        sViewsWithIds.put(R.id.adAttribution, 5);
    }

    public NativeAdBinding(d.l.e_2 component, View root) {
        this(component, root, ViewDataBinding.C(component, root, 6, null, sViewsWithIds));
    }

    private NativeAdBinding(d.l.e_2 component, View root, Object[] bindings) {
        // Slot order passed: attribution 5, button 4, icon 1, ad view 0, headline 3, body 2.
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
        z();
    }

    @Override
    public void z() {
        synchronized(this) {
                // Bit 1 lies inside the 0x3 bind mask, so the first pass runs the full bind.
                mDirtyFlags = 0x2L;
        }
        G();
    }

    @Override
    public boolean x() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void u() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        e.h.b.c.a.y.l_2 viewModel = this.viewModel;
        Uri iconUri = null;
        long bindFlags = dirtyFlags & 0x3L;
        String viewModelD;
        String viewModelE;
        String viewModelC;

        // With no ad, the three text views are given null.
        if (bindFlags != 0 && viewModel != null) {
            // read viewModel.d()
            viewModelD = viewModel.d();
            // read viewModel.e()
            viewModelE = viewModel.e();
            // read viewModel.c()
            viewModelC = viewModel.c();
        } else {
            viewModelD = null;
            viewModelE = null;
            viewModelC = null;
        }
        if (bindFlags != 0) {
            // Call-to-action text comes from d(), headline from c(), body from e(). Keep these in
            // step with the reads above.
            d.l.m.b.b(this.callToActionButton, viewModelD);
            ImageView imageView = this.iconImage;
            g.u.b.j_2.e(imageView, "imageView");
            g.u.b.j_2.e(viewModel, "ad");
            // icon URL, falling back to the first image
            e.h.b.c.a.y.d_2.b icon = viewModel.f();
            if (icon != null) {
                iconUri = icon.d();
            }
            String imageUrl = "";
            String iconUrl;
            if (iconUri == null || (iconUrl = iconUri.toString()) == null) {
                iconUrl = "";
            }
            if (iconUrl.length() > 0) {
                // Reached only when iconUrl is nonempty, which means f() and its URI were non-null
                // above.
                imageUrl = viewModel.f().d().toString();
            } else if (viewModel.g().size() > 0) {
                imageUrl = ((e.h.b.c.a.y.d_2.b) viewModel.g().get(0)).d().toString();
            }
            g.u.b.j_2.d(imageUrl,
                    "when {\n        (ad.icon?.uri?.toString() ?: \"\").isNotEmpty() -> ad.icon.uri.toString()\n        ad.images.size > 0 -> ad.images[0].uri.toString()\n        else -> \"\"\n    }");
            e.c.a.g_2 request = e.c.a.b.e(imageView).i();
            request.L = imageUrl;
            request.O = true;
            request.w(e.c.a.l.w.f.c_2.b());
            request.u(imageView);
            d.l.m.b.b(this.headlineText, viewModelC);
            d.l.m.b.b(this.bodyText, viewModelE);
        }
    }

    @Override
    public boolean D(int localFieldId, Object object, int fieldId) {
        // The ad object is not observed. Only a new setViewModel call triggers a rebind.
        return false;
    }

    @Override
    public void setViewModel(e.h.b.c.a.y.l_2 viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0 lies inside mask 0x3, so the next pass rebinds all text and the image.
            mDirtyFlags |= 0x1L;
        }
        q(4);
        G();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
