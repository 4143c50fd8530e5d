package app.premium.listeners;

import android.view.View;

import com.lanmetec.mobistream.ui.info.InfoActivity;
import com.lanmetec.mobistream.ui.premium.PremiumActivity;

import lombok.AllArgsConstructor;

/**
 * A click listener that opens the privacy on the premium page.
 *
 *  @param activity the activity to open the info activity for.
 */
@AllArgsConstructor
public final class PremiumPrivacyClickListener implements View.OnClickListener {

	public final PremiumActivity activity;

	@Override
	public final void onClick(View view) {
		// The premium screen stays open; only the close listener finishes it.
		InfoActivity.Companion.start(activity, InfoActivity.InfoPage.PRIVACY);
	}
}
