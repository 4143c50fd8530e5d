/*
 * Base binding for a thumbnail row that pairs a text view with an image view; it keeps both views
 * and the Frame last passed to setItem.
 */
package app.ui.binding;

import android.view.View;

import app.data.common.Frame;

public abstract class ThumbnailTimerBinding extends androidx.databinding.ViewDataBinding {
    public ThumbnailTimerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.AppCompatImageView iconView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
    }
    /**
     * ThumbnailTimerImplBinding stores the frame, raises its item bit and schedules a rebind.
     */
    public abstract void setItem(Frame Item);

    public static final int sDefaultState = 0x0;
    // views
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    // variables
    public Frame mItem;
}
