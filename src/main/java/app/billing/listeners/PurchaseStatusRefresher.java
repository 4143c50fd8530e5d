/*
 * Recomputes whether the user holds a subscription and publishes the answer in three places: the
 * static BillingManager.purchased flag, the "purchased" boolean in the manager's preferences, and
 * the manager's optional callback. It first asks the billing client whether subscriptions are
 * supported, then queries cached subscription purchases and checks three product ids. When the
 * client is null or the feature check returns a non-zero code, the flag is stored as false.
 */
package app.billing.listeners;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.lanmetec.mobistream.util.billing.BillingManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseStatusRefresher implements Runnable {
  public final BillingManager billingManager;

  public final void run() {
    BillingManager billingManager2 = this.billingManager;
    BillingManager.Companion companion = BillingManager.Companion;
    Intrinsics.checkNotNullParameter(billingManager2, "this$0");
    BillingClient client = billingManager2.billingClient;
    Purchase.PurchasesResult purchasesResult = null;
    BillingResult result;
    Integer num;
    // Response code 0 is the billing library's OK; a null client or any other code leaves num null
    // or non-zero, so purchased stays false.
    if (client != null && (result = client.isFeatureSupported("subscriptions")) != null) {
      num = result.getResponseCode();
    } else {
      num = null;
    }
    boolean purchased = false;
    if (num != null && num.intValue() == 0) {
      BillingClient client2 = billingManager2.billingClient;
      if (client2 != null) {
        purchasesResult = client2.queryPurchases("subs");
      }
      // Any one of the three ids is enough, and the checks stop at the first match: an active
      // "com.1month" sets true without checking the yearly id.
      if (!billingManager2.isProductPurchased(purchasesResult, "com.3free.trial")) {
        if (!billingManager2.isProductPurchased(purchasesResult, "com.1month")) {
          if (billingManager2.isProductPurchased(purchasesResult, "com.1year")) {
            purchased = true;
          }
        } else {
          purchased = true;
        }
      } else {
        purchased = true;
      }
    }
    // Written even when false, so a lapsed subscription clears the stored flag and the callback
    // sees false.
    BillingManager.purchased = purchased;
    billingManager2.preferences.edit().putBoolean("purchased", BillingManager.purchased).apply();
    Function1<Boolean, Unit> callback = billingManager2.callback;
    if (callback != null) {
      callback.invoke(BillingManager.purchased);
    }
  }

  public PurchaseStatusRefresher(BillingManager billingManager2) {
    this.billingManager = billingManager2;
  }
}
