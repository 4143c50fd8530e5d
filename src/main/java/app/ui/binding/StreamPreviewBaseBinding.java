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

/**
 * Base for the stream preview. The four CardView arguments are taken but not stored.
 */
public abstract class StreamPreviewBaseBinding extends ViewDataBinding {
    @NonNull
    public final View overlayView;
    @NonNull
    public final OpenGlView glPreview;
    @NonNull
    public final LinearLayout layoutOne;
    @NonNull
    public final LinearLayout layoutTwo;
    @NonNull
    public final LinearLayout layoutThree;
    @NonNull
    public final LinearLayout layoutFour;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    /**
     * Assigned through setPresenter in subclasses.
     */
    public CameraViewModel presenter;

    public StreamPreviewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardMic, CardView cardSetting, CardView cardTwo, CardView cardFlip
            , View overlayView, OpenGlView glPreview, LinearLayout layoutOne
            , LinearLayout layoutTwo, LinearLayout layoutThree, LinearLayout layoutFour
            , TextView textOne, TextView textTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayView = overlayView;
        this.glPreview = glPreview;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    public abstract void setPresenter(@Nullable CameraViewModel presenter);
}
