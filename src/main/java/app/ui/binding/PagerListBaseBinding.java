/*
 * Declares the overlay list screen's toolbar include binding, ViewPager2 and RecyclerView, plus an
 * OverlayViewModel variable. A subclass supplies the views to the constructor and implements
 * setViewModel(). getViewModel() returns mViewModel, so it is null until a subclass stores a model
 * there.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.overlay.tasks.OverlayViewModel;

public abstract class PagerListBaseBinding extends ViewDataBinding {

    public final ToolbarBaseBinding actionBarInclude;
    public final ViewPager2 pager;
    public final RecyclerView list;
    // variables
    protected OverlayViewModel mViewModel;

    public PagerListBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ToolbarBaseBinding actionBarInclude
            , ViewPager2 pager
            , RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.actionBarInclude = actionBarInclude;
        this.pager = pager;
        this.list = list;
    }

    public abstract void setViewModel(OverlayViewModel viewModel);

    public OverlayViewModel getViewModel() {
        return mViewModel;
    }
}
