/*
 * Abstract binding shared by a compact and a full start-screen layout. It exposes the start
 * button, the content view and the legacy text, so callers can reach them without knowing which
 * layout was inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BroadcastStartBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout buttonStart;
    @NonNull
    public final View contentStart;
    @NonNull
    public final TextView textLegacy;

    /**
     * Each subclass fills these arguments from its own slot array, so a view its layout lacks
     * arrives as null, as imageBgLogo does from the compact layout.
     */
    public BroadcastStartBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout buttonStart, View contentStart, ImageView imageBgLogo, ImageView imagePad
            , TextView textBroadcast, TextView textLegacy, TextView textTap) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonStart = buttonStart;
        this.contentStart = contentStart;
        this.textLegacy = textLegacy;
    }

    public static final int NO_ID = 0;

}
