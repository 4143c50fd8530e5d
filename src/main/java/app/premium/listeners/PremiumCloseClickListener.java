package app.premium.listeners;

import android.view.View;

import com.lanmetec.mobistream.ui.main.MainActivity;
import com.lanmetec.mobistream.ui.premium.PremiumActivity;

import lombok.AllArgsConstructor;

/**
 * A const click listener for the premium screen.
 *
 * <p>
 * This listener just closes the activity if it was started for a result,
 * otherwise it opens the main screen before closing.
 * </p>
 *
 * @param activity the activity to close the screen on.
 */
@AllArgsConstructor
public final class PremiumCloseClickListener implements View.OnClickListener {

	public final PremiumActivity activity;

	@Override
	public final void onClick(View it) {
		// A null caller means no result is awaited, so the main screen is started before
		// finishing.
		if (activity.getCallingActivity() == null) {
			MainActivity.Companion.start(activity);
			activity.finish();
		} else {
			activity.finish();
		}
	}
}
