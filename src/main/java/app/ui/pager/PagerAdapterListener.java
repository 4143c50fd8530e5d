/*
 * Rebuilds the page indicators whenever the ViewPager's adapter changes. It clears the existing
 * indicators, adds one per page as reported by the new adapter, and selects the indicator for the
 * current item without animation.
 */
package app.ui.pager;

import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lanmetec.mobistream.ui.base.widget.PageControl;

public final class PagerAdapterListener implements ViewPager.OnAdapterChangeListener {

    public final PageControl control;

    public PagerAdapterListener(PageControl pageControl) {
        this.control = pageControl;
    }

    @Override
    public final void onAdapterChanged(ViewPager viewPager, PagerAdapter pagerAdapter, PagerAdapter pagerAdapter2) {
        PageControl pageControl = this.control;
        pageControl.indicatorContainer.removeAllViews();
        // A null new adapter, or a count of zero or less, leaves the container empty and
        // selectedIndex unchanged.
        if (pagerAdapter2 != null && pagerAdapter2.getItemPosition(Boolean.TRUE) > 0) {
            int i = 0;
            // Adds one indicator per page (getItemPosition gives the endless pager's real count).
            while (i < pagerAdapter2.getItemPosition(Boolean.TRUE)) {
                PageControl pageControl2 = this.control;
                pageControl2.indicatorContainer.addView(pageControl2.createIndicator());
                i++;
            }
            // The modulo maps the current item onto an indicator; for example, item 7 with 3 pages
            // selects indicator 1.
            int currentItem = viewPager.getCurrentItem() % pagerAdapter2.getItemPosition(Boolean.TRUE);
            this.control.selectIndicator((FrameLayout) this.control.indicatorContainer.getChildAt(currentItem), false);
            this.control.selectedIndex = currentItem;
        }
    }
}
