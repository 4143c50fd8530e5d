package app.overlay.tasks;

import androidx.viewpager2.widget.ViewPager2;

import lombok.AllArgsConstructor;

/**
 * A runnable that fades the view pager in and moves it to a page.
 *
 * @param viewPager the view pager to show.
 * @param position  the position to scroll to.
 */
@AllArgsConstructor
public final class PagerScrollTask implements Runnable {

	public final ViewPager2 viewPager;

	public final int position;

	@Override
	public final void run() {
		// The fade-in starts first, so the pager still becomes visible when the check below
		// throws.
		viewPager.animate().alpha(1f).setDuration(200).start();
		if (viewPager.isFakeDragging()) {
			throw new IllegalStateException("Cannot change current item when ViewPager2 is fake dragging");
		}
		viewPager.setCurrentItem(position, false);
	}
}
