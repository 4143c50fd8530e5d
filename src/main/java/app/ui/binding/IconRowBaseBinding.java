/*
 * Holds typed references to the views of an options row layout so callers reach them through
 * fields instead of lookups: four icons, a root ConstraintLayout and three text views. A concrete
 * subclass supplies the views to the constructor, which stores them once in final fields, and
 * inflate() builds that subclass from the dialog options layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconRowBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final ImageView iconFourth;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;

    static {
        DEFAULT_VALUE = 0;
    }

    public IconRowBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView icon0
            , ImageView iconFirst
            , ImageView iconSecond
            , ImageView iconThird
            , ImageView iconFourth
            , ConstraintLayout rootLayout
            , TextView titleText
            , TextView subtitleText
            , TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /**
     * Inflates the dialog options layout through inflateInternal with no binding component, and
     * returns the binding the data binding mapper registers for that layout, typed as this base
     * class. With attachToRoot false, root only supplies layout parameters.
     */
    public static IconRowBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return inflateInternal(inflater, screenrecorder.screenmirroring.R.layout.dialog_options, root, attachToRoot, null);
    }
}
