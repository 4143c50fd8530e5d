/*
 * Binds four nullable Booleans to the visibility of four frame views. Each setter ORs its own bit
 * into mDirtyFlags and requests a rebind. executeBindings applies VISIBLE for true and GONE for
 * false or null, touching only the frames whose bits are set. No observables are registered, so a
 * change only reaches the views through these setters or invalidateAll.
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

import com.airbnb.lottie.LottieAnimationView;

import screenrecorder.screenmirroring.R;

public class PlatformSelectionLandBinding extends PlatformStatusBinding  {

    /**
     * Holds views that have no binding expressions, found by id into slots 5 to 24. Slots 0 to 4
     * are the root and the four frames, found by tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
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
    public final RelativeLayout rootLayout;
    // bits 0-3 mark changed variables, bit 4 requests a full rebind
    public long mDirtyFlags = -1L;

    public PlatformSelectionLandBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty-five slots: the root, four tagged frames, and twenty views by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private PlatformSelectionLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[5]
                , (FrameLayout) bindings[21]
                , (FrameLayout) bindings[23]
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[9]
                , (ImageView) bindings[18]
                , (ImageView) bindings[15]
                , (ImageView) bindings[12]
                , (ImageView) bindings[8]
                , (ImageView) bindings[17]
                , (ImageView) bindings[14]
                , (ImageView) bindings[11]
                , (LinearLayout) bindings[20]
                , (LottieAnimationView) bindings[7]
                , (LottieAnimationView) bindings[16]
                , (LottieAnimationView) bindings[13]
                , (LottieAnimationView) bindings[10]
                , (TextView) bindings[22]
                , (TextView) bindings[24]
                , (TextView) bindings[6]
                , (TextView) bindings[19]);
        // Only these frames and the root carry binding tags, which are cleared once mapBindings
        // has used them.
        this.frameFacebook.setTag(null);
        this.frameRtmp.setTag(null);
        this.frameTwitter.setTag(null);
        this.frameYoutube.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void setShowCancel(Boolean showCancel) {
        this.showCancel = showCancel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setShowContinue(Boolean showContinue) {
        this.showContinue = showContinue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setShowWrong(Boolean showWrong) {
        this.showWrong = showWrong;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setShowPreparing(Boolean showPreparing) {
        this.showPreparing = showPreparing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so setters called mid-pass queue another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showPreparing = this.showPreparing;
        Boolean showContinue = this.showContinue;
        Boolean showWrong = this.showWrong;
        Boolean showCancel = this.showCancel;

        int frameYoutubeVisibility = 0;
        int frameRtmpVisibility = 0;
        int frameTwitterVisibility = 0;
        int frameFacebookVisibility = 0;

        // 0x11 means this value changed or a full rebind (bit 4) was asked for.
        if ((dirtyFlags & 0x11L) != 0) {
            boolean showPreparingValue = safeUnbox(showPreparing);
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= showPreparingValue ? 0x1000L : 0x800L;
            }
            // Example: setShowPreparing(true) sets 0x1, the 0x11 test passes, and frameYoutube
            // becomes VISIBLE. setShowPreparing(null) unboxes to false and gives GONE.
            frameYoutubeVisibility = showPreparingValue ? View.VISIBLE : View.GONE;
        }
        // 0x12 pairs showContinue with frameRtmp.
        if ((dirtyFlags & 0x12L) != 0) {
            boolean showContinueValue = safeUnbox(showContinue);
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= showContinueValue ? 0x400L : 0x200L;
            }
            frameRtmpVisibility = showContinueValue ? View.VISIBLE : View.GONE;
        }
        // 0x14 pairs showWrong with frameTwitter.
        if ((dirtyFlags & 0x14L) != 0) {
            boolean showWrongValue = safeUnbox(showWrong);
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= showWrongValue ? 0x100L : 0x80L;
            }
            frameTwitterVisibility = showWrongValue ? View.VISIBLE : View.GONE;
        }
        // 0x18 pairs showCancel with frameFacebook.
        if ((dirtyFlags & 0x18L) != 0) {
            boolean showCancelValue = safeUnbox(showCancel);
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= showCancelValue ? 0x40L : 0x20L;
            }
            frameFacebookVisibility = showCancelValue ? View.VISIBLE : View.GONE;
        }
        // Frames whose bit is clear keep their current visibility, since their local value would
        // still be the default 0.
        if ((dirtyFlags & 0x18L) != 0) {
            this.frameFacebook.setVisibility(frameFacebookVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.frameRtmp.setVisibility(frameRtmpVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.frameTwitter.setVisibility(frameTwitterVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.frameYoutube.setVisibility(frameYoutubeVisibility);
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
            // 0x10 passes all four masks, so every frame is set again on the next pass.
            mDirtyFlags = 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
