/*
 * Acknowledge-purchase callback shared through the single INSTANCE; its handler reads the billing
 * companion and checks that the result is non-null, throwing NullPointerException otherwise, and
 * does nothing else with it.
 */
package app.billing.listeners;

import com.lanmetec.mobistream.util.billing.BillingManager;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.internal.Intrinsics;

public final class BillingResultListener implements AcknowledgePurchaseResponseListener {
  public static final BillingResultListener INSTANCE = new BillingResultListener();

  public final void onAcknowledgePurchaseResponse(BillingResult result) {
    BillingManager.Companion companion = BillingManager.Companion;
    Intrinsics.checkNotNullParameter(result, "it");
  }
}
