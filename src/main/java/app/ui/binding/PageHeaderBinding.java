/*
 * Base binding for a page-header layout with no variables. It keeps references to the frame
 * layout, two constraint layouts, the PageControl and three text views so callers can reach them
 * directly. The spaces and the other text views passed to the constructor get no field.
 */
package app.ui.binding;

import android.view.View;

public abstract class PageHeaderBinding extends androidx.databinding.ViewDataBinding {
    public PageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , androidx.constraintlayout.widget.ConstraintLayout layoutFirst
        , androidx.constraintlayout.widget.ConstraintLayout layoutSecond
        , com.lanmetec.mobistream.ui.base.widget.PageControl pageControl
        , android.widget.Space spaceOne
        , android.widget.Space spaceThree
        , android.widget.Space spaceTwo
        , android.widget.TextView textOne
        , android.widget.TextView textTwo
        , android.widget.TextView textThree
        , android.widget.TextView textFirst
        , android.widget.TextView textSecond
        , android.widget.TextView textThird
        , android.widget.TextView textView7
        ) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.pageControl = pageControl;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    // views
    public final android.widget.FrameLayout frameLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutFirst;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSecond;
    /**
     * Exposed so callers can drive the PageControl directly; nothing in this type updates it.
     */
    public final com.lanmetec.mobistream.ui.base.widget.PageControl pageControl;
    public final android.widget.TextView textFirst;
    public final android.widget.TextView textSecond;
    public final android.widget.TextView textThird;
}
