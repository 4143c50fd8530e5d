package app.premium.listeners;

import com.lanmetec.mobistream.ui.premium.PremiumActivity;

import lombok.AllArgsConstructor;

/**
 * A const runnable that advances the current premium screen page.
 *
 * @param activity the activity to advance on.
 */
@AllArgsConstructor
public final class PremiumAutoSlideTask implements Runnable {

	public final PremiumActivity activity;

	@Override
	public final void run() {
		// This runs a single advance and never reposts itself.
		activity.advancePage();
	}
}
