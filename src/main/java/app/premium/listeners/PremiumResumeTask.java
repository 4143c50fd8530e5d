package app.premium.listeners;

import com.lanmetec.mobistream.ui.premium.PremiumActivity;

import lombok.AllArgsConstructor;

/**
 * A const runnable that advances the premium screen page.
 *
 * @param activity the activity to advance pages on.
 */
@AllArgsConstructor
public final class PremiumResumeTask implements Runnable {

	public final PremiumActivity activity;

	@Override
	public final void run() {
		// This task only advances the page and never reposts itself.
		activity.advancePage();
	}
}
