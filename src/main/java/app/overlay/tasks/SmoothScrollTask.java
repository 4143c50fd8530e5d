package app.overlay.tasks;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PagerListBaseBinding;

import com.lanmetec.mobistream.ui.overlay.OverlayActivity;

import kotlin.jvm.internal.Intrinsics;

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
		PagerListBaseBinding binding = activity.binding;
		// An unset binding throws UninitializedPropertyAccessException, as a Kotlin lateinit
		// would; the throw null is never reached.
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		RecyclerView.LayoutManager layoutManager = binding.list.getLayoutManager();
		// With no layout manager, the scroll is skipped without error.
		if (layoutManager != null) {
			layoutManager.startSmoothScroll(smoothScroller);
		}
	}
}
