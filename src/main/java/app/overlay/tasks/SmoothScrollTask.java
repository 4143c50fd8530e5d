package app.overlay.tasks;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetec.mobistream.ui.overlay.OverlayActivity;

import lombok.AllArgsConstructor;

/**
 * A function for providing a scroll task.
 *
 * @param smoothScroller The smooth scroller to use.
 * @param position       The currently selected position.
 * @param activity       The activity to scroll.
 */
@AllArgsConstructor
public final class SmoothScrollTask implements Runnable {

	public final SlowSmoothScroller smoothScroller;

	public final int position;

	public final OverlayActivity activity;

	@Override
	public final void run() {
		// The target is set before the binding check, so it stays set even if that check throws.
		smoothScroller.setTargetPosition(position);
		// An unset binding throws UninitializedPropertyAccessException: the lateinit getter checks it.
		RecyclerView.LayoutManager layoutManager = activity.getBinding().list.getLayoutManager();
		// With no layout manager, the scroll is skipped without error.
		if (layoutManager != null) {
			layoutManager.startSmoothScroll(smoothScroller);
		}
	}
}
