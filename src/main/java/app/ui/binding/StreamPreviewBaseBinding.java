/*
 * Abstract binding for a streaming preview screen. It exposes an OpenGlView preview surface, four
 * LinearLayout buttons, two status TextViews and a bottom inset view, plus a CameraViewModel slot
 * for the presenter. A concrete binding supplies the views from its layout and implements
 * setPresenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.camera.callbacks.CameraViewModel;

import com.pedro.rtplibrary.view.OpenGlView;

public abstract class StreamPreviewBaseBinding extends ViewDataBinding {
    @NonNull
    public final View bottomInsetView;
    @NonNull
    public final OpenGlView glPreview;
    @NonNull
    public final LinearLayout btWebCam;
    @NonNull
    public final LinearLayout btShield;
    @NonNull
    public final LinearLayout btSound;
    @NonNull
    public final LinearLayout btStop;
    @NonNull
    public final TextView tvRecordStatus;
    @NonNull
    public final TextView tvStopState;
    /**
     * Starts as null and is not assigned in this class, so its value depends on the subclass's
     * setPresenter.
     */
    public CameraViewModel mPresenter;

    public StreamPreviewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardMic, CardView cardSetting, CardView cardTwo, CardView cardFlip
            , View bottomInsetView, OpenGlView glPreview, LinearLayout btWebCam
            , LinearLayout btShield, LinearLayout btSound, LinearLayout btStop
            , TextView tvRecordStatus, TextView tvStopState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomInsetView = bottomInsetView;
        this.glPreview = glPreview;
        this.btWebCam = btWebCam;
        this.btShield = btShield;
        this.btSound = btSound;
        this.btStop = btStop;
        this.tvRecordStatus = tvRecordStatus;
        this.tvStopState = tvStopState;
    }

    /**
     * May receive null, as the annotation allows.
     */
    public abstract void setPresenter(@Nullable CameraViewModel presenter);
}
