/*
 * Base type for the feed card binding: it holds the image view, root layout and title text handed
 * in by a subclass constructor, plus the Game last passed to setItem.
 */
package app.ui.binding;

import android.view.View;

import app.data.common.Game;

public abstract class FeedItemBinding extends androidx.databinding.ViewDataBinding {
    public FeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , android.widget.ImageView imageHolder
        , android.widget.ImageView image
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
    /**
     * FeedCardBinding implements this by storing the game in mItem, raising its item bit and
     * scheduling a rebind.
     */
    public abstract void setItem(Game Item);

    public static final int sDefaultState = 0x0;
    // views
    public final android.widget.ImageView image;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView titleText;
    // variables
    public Game mItem;
}
