/*
 * Moves the highlighted indicator when a ViewPager2 page is selected, wrapping the position by
 * pageCount.
 */
package app.ui.pager;

import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.lanmetec.mobistream.ui.base.widget.PageControl;

public class PagerIndicatorPageListener extends ViewPager2.OnPageChangeCallback {

    public final PageControl control;

    public final int pageCount;

    public PagerIndicatorPageListener(PageControl pageControl, int i) {
        this.control = pageControl;
        this.pageCount = i;
    }

    @Override
    public void onPageSelected(int i) {
        // For example, position 5 with 2 pages gives 1. A pageCount of 0 makes this division
        // throw.
        int i2 = i % this.pageCount;
        // The previously stored index is deselected before the new one is selected and saved.
        this.control.deselectIndicator((FrameLayout) this.control.indicatorContainer.getChildAt(this.control.selectedIndex));
        this.control.selectIndicator((FrameLayout) this.control.indicatorContainer.getChildAt(i2), true);
        this.control.selectedIndex = i2;
    }
}
