/*
 * Base binding for the dialog_image_selector layout. It keeps the three row layouts and both
 * divider views so callers can reach them, and inflate creates the binding through the data
 * binding framework.
 */
package app.ui.binding;

import android.view.View;

public abstract class PickerOptionsBinding extends androidx.databinding.ViewDataBinding {
    public PickerOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageDefault
        , android.widget.ImageView imageGallery
        , androidx.constraintlayout.widget.ConstraintLayout layoutCancel
        , androidx.constraintlayout.widget.ConstraintLayout layoutDefault
        , androidx.constraintlayout.widget.ConstraintLayout layoutGallery
        , android.view.View lineOne
        , android.view.View lineTwo
        , android.widget.TextView textCancel
        , android.widget.TextView textDefault
        , android.widget.TextView textGallery
        ) {
        // The image and text views are received but get no field, so they can be reached only
        // through their ids on the root view.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutDefault = layoutDefault;
        this.layoutGallery = layoutGallery;
        this.layoutCancel = layoutCancel;
        this.lineOne = lineOne;
        this.lineTwo = lineTwo;
    }
    public static final int sDefaultState = 0x0;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout layoutCancel;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutDefault;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutGallery;
    public final android.view.View lineOne;
    public final android.view.View lineTwo;

    /**
     * A null binding component selects the default one; the result is the binding the framework
     * builds for this layout.
     */
    public static PickerOptionsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return inflateInternal(inflater, screenrecorder.screenmirroring.R.layout.dialog_image_selector, root, attachToRoot, null);
    }
}
