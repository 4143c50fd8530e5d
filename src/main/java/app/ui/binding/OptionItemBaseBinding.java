/*
 * Abstract binding for a settings row: an icon, a title and a value inside a ConstraintLayout,
 * plus an OptionSet item that a concrete binding applies through setItem. The static inflate
 * builds the binding from the item_setting_spinner layout with no binding component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.settings.option.OptionSet;

public abstract class OptionItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textValue;
    /**
     * Holds the option shown by this row; this class never assigns it, so what it holds depends on
     * the subclass's setItem.
     */
    public OptionSet item;

    public OptionItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView, ConstraintLayout rootLayout, TextView textTitle
            , TextView textValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.textTitle = textTitle;
        this.textValue = textValue;
    }

    public abstract void setItem(@Nullable OptionSet item);

    public static final int NO_ID = 0;

    public static OptionItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The framework chooses the concrete binding class for this layout; root and attachToRoot
        // are passed through unchanged.
        return inflateInternal(inflater, screenrecorder.screenmirroring.R.layout.item_setting_spinner, root, attachToRoot, null);
    }
}
