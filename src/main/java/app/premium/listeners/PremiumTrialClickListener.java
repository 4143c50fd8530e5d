package app.premium.listeners;

import android.view.View;

import com.lanmetec.mobistream.ui.premium.PremiumActivity;
import com.lanmetec.mobistream.util.billing.BillingManager;

import kotlin.jvm.internal.Intrinsics;

import lombok.AllArgsConstructor;

/**
 * A const click listener that starts the "com.3free.trial" subscription
 * flow.
 *
 * @param activity the activity to launch the flow for.
 */
@AllArgsConstructor
public final class PremiumTrialClickListener implements View.OnClickListener {

	public final PremiumActivity activity;

	@Override
	public final void onClick(View view) {
		// Buttons are disabled before the check, so they stay disabled when billingManager is
		// unset.
		activity.setButtonsEnabled(false);
		BillingManager bM = activity.billingManager;
		if (bM == null) {
			Intrinsics.throwUninitializedPropertyAccessException("billingManager");
			throw null;
		}
		// The product launched is "com.3free.trial"; the outcome goes to ProceedResultHandler.
		bM.launchSubscription("com.3free.trial", new ProceedResultHandler(activity));
	}
}
