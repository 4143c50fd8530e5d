package app.premium.listeners;

import com.lanmetec.mobistream.ui.premium.PremiumActivity;

import lombok.AllArgsConstructor;

/**
 * A const runnable object for advancing the premium page.
 *
 * @param activity the activity to advance on.
 */
@AllArgsConstructor
public final class PremiumAdvanceTask implements Runnable {

	public final PremiumActivity activity;

	@Override
	public final void run() {
		// This task only advances the page and never reposts itself.
		activity.advancePage();
	}
}
