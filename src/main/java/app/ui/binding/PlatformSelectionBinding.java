/*
 * Binds the platform selection screen: 25 mapped views inside a RelativeLayout, of which only four
 * platform frames are driven by data. Four nullable Boolean flags, each set through its own
 * setter, decide whether a frame is visible or gone. Each setter marks its own dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits and touches only the frames
 * whose bit, or the full-rebind bit, is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import screenrecorder.screenmirroring.R;

public class PlatformSelectionBinding extends PlatformStatusBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 is showPreparing, 2 showContinue, 4 showWrong, 8 showCancel, and 16 a full rebind.
     * The constructor's invalidateAll replaces the initial -1 with 16.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    static {
        // Views found by id fill slots 5 to 24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_platforms, 5);
        sViewsWithIds.put(R.id.text_preparing, 6);
        sViewsWithIds.put(R.id.lottie_fb, 7);
        sViewsWithIds.put(R.id.image_fb, 8);
        sViewsWithIds.put(R.id.image_check_fb, 9);
        sViewsWithIds.put(R.id.lottie_yt, 10);
        sViewsWithIds.put(R.id.image_yt, 11);
        sViewsWithIds.put(R.id.image_check_yt, 12);
        sViewsWithIds.put(R.id.lottie_tw, 13);
        sViewsWithIds.put(R.id.image_tw, 14);
        sViewsWithIds.put(R.id.image_check_tw, 15);
        sViewsWithIds.put(R.id.lottie_rtmp, 16);
        sViewsWithIds.put(R.id.image_rtmp, 17);
        sViewsWithIds.put(R.id.image_check_rtmp, 18);
        sViewsWithIds.put(R.id.text_wrong, 19);
        sViewsWithIds.put(R.id.layout_buttons, 20);
        sViewsWithIds.put(R.id.frame_cancel, 21);
        sViewsWithIds.put(R.id.text_cancel, 22);
        sViewsWithIds.put(R.id.frame_continue, 23);
        sViewsWithIds.put(R.id.text_continue, 24);
    }

    /**
     * 25 is the slot count. Slot 0 is the root and slots 1 to 4 are the four data-bound frames,
     * all found by binding tag; slots 5 to 24 are found by id.
     */
    public PlatformSelectionBinding(DataBindingComponent dataBindingComponent, View view) {
        // The layout's views are mapped once and handed to the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 25, null, sViewsWithIds));
    }

    private PlatformSelectionBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Positional: slot 21 (frame_cancel) becomes frameCancel and slot 23 (frame_continue)
        // frameContinue. Slots 1, 2, 3 and 4 become frameFacebook, frameYoutube, frameTwitter and
        // frameRtmp.
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[5], (FrameLayout) bindings[21], (FrameLayout) bindings[23], (FrameLayout) bindings[1], (FrameLayout) bindings[4], (FrameLayout) bindings[3], (FrameLayout) bindings[2], (ImageView) bindings[9], (ImageView) bindings[18], (ImageView) bindings[15], (ImageView) bindings[12], (ImageView) bindings[8], (ImageView) bindings[17], (ImageView) bindings[14], (ImageView) bindings[11], (LinearLayout) bindings[20], (LottieAnimationView) bindings[7], (LottieAnimationView) bindings[16], (LottieAnimationView) bindings[13], (LottieAnimationView) bindings[10], (TextView) bindings[22], (TextView) bindings[24], (TextView) bindings[6], (TextView) bindings[19]);
        // Only the tagged slots (the four frames and the root) have their binding tags cleared.
        this.frameFacebook.setTag(null);
        this.frameRtmp.setTag(null);
        this.frameTwitter.setTag(null);
        this.frameYoutube.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the library find this binding again from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override 
    public void setShowCancel(Boolean bool) {
        this.showCancel = bool;
        synchronized (this) {
            // Each setter ORs in its own bit. If several setters run before one pass, all of them
            // are applied in that same pass.
            this.mDirtyFlags |= 8L;
        }
        // Notifies property listeners using this setter's own id, which is separate from the dirty
        // bit.
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override 
    public void setShowContinue(Boolean bool) {
        this.showContinue = bool;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override // app.ui.binding.PlatformStatusBinding
    public void setShowWrong(Boolean bool) {
        this.showWrong = bool;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override // app.ui.binding.PlatformStatusBinding
    public void setShowPreparing(Boolean bool) {
        this.showPreparing = bool;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean bool = this.showPreparing;
        Boolean bool2 = this.showContinue;
        Boolean bool3 = this.showWrong;
        Boolean bool4 = this.showCancel;
        int i3 = 0;
        // Mask 17 is bit 1 plus the full-rebind bit 16. Masks 18, 20 and 24 pair bits 2, 4 and 8
        // with 16 in the same way.
        long j3 = 17 & j2;
        int i4;
        if (j3 != 0) {
            // safeUnbox turns a null Boolean into false, so a flag that was never set hides its
            // frame.
            boolean show = ViewDataBinding.safeUnbox(bool);
            if (j3 != 0) {
                j2 |= show ? 4096L : 2048L;
            }
            if (!show) {
                // 8 and 0 are View.GONE and View.VISIBLE.
                i4 = 8;
            } else {
                i4 = 0;
            }
        } else {
            i4 = 0;
        }
        long j4 = 18 & j2;
        int i5;
        if (j4 != 0) {
            boolean show2 = ViewDataBinding.safeUnbox(bool2);
            if (j4 != 0) {
                j2 |= show2 ? 1024L : 512L;
            }
            if (!show2) {
                i5 = 8;
            } else {
                i5 = 0;
            }
        } else {
            i5 = 0;
        }
        long j5 = 20 & j2;
        int i6;
        if (j5 != 0) {
            boolean show3 = ViewDataBinding.safeUnbox(bool3);
            if (j5 != 0) {
                j2 |= show3 ? 256L : 128L;
            }
            if (!show3) {
                i6 = 8;
            } else {
                i6 = 0;
            }
        } else {
            i6 = 0;
        }
        long j6 = 24 & j2;
        if (j6 != 0) {
            boolean show4 = ViewDataBinding.safeUnbox(bool4);
            if (j6 != 0) {
                j2 |= show4 ? 64L : 32L;
            }
            i3 = show4 ? 0 : 8;
        }
        // Flags map to frames by field: showCancel to frameFacebook, showContinue to frameRtmp,
        // showWrong to frameTwitter, showPreparing to frameYoutube.
        if ((j2 & 24) != 0) {
            // Example: after setShowWrong(TRUE) alone, the bits are 4, so only mask 20 matches and
            // frameTwitter becomes visible. After invalidateAll (16), every mask matches, and with
            // all flags still null all four frames become GONE.
            this.frameFacebook.setVisibility(i3);
        }
        if ((j2 & 18) != 0) {
            this.frameRtmp.setVisibility(i5);
        }
        if ((j2 & 20) != 0) {
            this.frameTwitter.setVisibility(i6);
        }
        if ((j2 & 17) != 0) {
            this.frameYoutube.setVisibility(i4);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll until the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 16 is set, and every visibility mask includes it.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered; the flags change only through the setters.
        return false;
    }
}
