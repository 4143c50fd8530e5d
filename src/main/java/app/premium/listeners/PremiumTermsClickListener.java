package app.premium.listeners;

import android.view.View;

import com.lanmetec.mobistream.ui.info.InfoActivity;
import com.lanmetec.mobistream.ui.premium.PremiumActivity;

import lombok.AllArgsConstructor;

/**
 * A click listener that when clicked opens the terms.
 *
 * @param activity the activity to launch the activity on.
 */
@AllArgsConstructor
public final class PremiumTermsClickListener implements View.OnClickListener {

	public final PremiumActivity activity;

	@Override
	public final void onClick(View view) {
		// The premium screen is not finished here, unlike in the close listener.
		InfoActivity.Companion.start(activity, InfoActivity.InfoPage.TERMS);
	}
}
