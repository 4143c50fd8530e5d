package app.premium.listeners;

import android.view.View;

import com.lanmetec.mobistream.ui.premium.PremiumActivity;
import com.lanmetec.mobistream.util.billing.BillingManager;

import kotlin.jvm.internal.Intrinsics;

import lombok.AllArgsConstructor;

/**
 * A const click listener for a premium option.
 *
 * <p>
 * This function launches the "com.1month" subscription billing flow.
 * </p>
 *
 * @param activity the activity to launch the flow for
 */
@AllArgsConstructor
public final class PremiumMonthlyClickListener implements View.OnClickListener {

	public final PremiumActivity activity;

	@Override
	public final void onClick(View view) {
		// Buttons are disabled before the check, so they stay disabled if billingManager is unset
		// and this throws.
		activity.setButtonsEnabled(false);
		BillingManager bM = activity.billingManager;
		if (bM == null) {
			Intrinsics.throwUninitializedPropertyAccessException("billingManager");
			throw null;
		}
		// The product launched is "com.1month"; the outcome goes to ProceedResultCallback.
		bM.launchSubscription("com.1month", new ProceedResultCallback(activity));
	}
}
