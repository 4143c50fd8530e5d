/*
 * Base binding for the dialog_offers layout that exposes its PageControl and ViewPager2, with
 * inflate building it through the data binding framework.
 */
package app.ui.binding;

import android.view.View;

public abstract class PagerBinding extends androidx.databinding.ViewDataBinding {
    public PagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lanmetec.mobistream.ui.base.widget.PageControl pageControl
        , androidx.viewpager2.widget.ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageControl = pageControl;
        this.viewPager = viewPager;
    }

    public static final int sDefaultState = 0x0;
    // views
    public final com.lanmetec.mobistream.ui.base.widget.PageControl pageControl;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    public static PagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // A null component selects the default DataBindingComponent, and attachToRoot follows the
        // usual LayoutInflater rule for adding the view to root.
        return inflateInternal(inflater, screenrecorder.screenmirroring.R.layout.dialog_offers, root, attachToRoot, null);
    }
}
