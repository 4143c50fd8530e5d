/*
 * Base holder for the dialog_watermark layout that keeps the change button, close image and
 * opacity SeekBar as public fields. The constructor receives five views in the order the subclass
 * pulls them from its slot array. The two static inflate overloads create the binding from that
 * layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OpacityBindingBase extends ViewDataBinding {
  public static final int NO_ID = 0;

  @NonNull
  public final Button changeButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final SeekBar opacitySeekBar;

    public OpacityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            Button changeButton,
            ImageView closeImage,
            SeekBar opacitySeekBar,
            TextView opacityText,
            TextView titleText) {
                super(_bindingComponent, _root, _localFieldCount);
                this.changeButton = changeButton;
                this.closeImage = closeImage;
                this.opacitySeekBar = opacitySeekBar;
            }
        

    public static OpacityBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return inflateInternal(inflater, screenrecorder.screenmirroring.R.layout.dialog_watermark, root, attachToRoot, null);
    }

    /**
     * Inflates without a parent: it passes null as root and false for attachToRoot, so the caller
     * must attach the returned view itself.
     */
    public static OpacityBindingBase inflate(android.view.LayoutInflater inflater) {
        return inflateInternal(inflater, screenrecorder.screenmirroring.R.layout.dialog_watermark, null, false, null);
    }
}
