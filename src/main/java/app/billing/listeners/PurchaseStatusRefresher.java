package app.billing.listeners;

import com.android.billingclient.api.Purchase;
import com.lanmetec.mobistream.util.billing.BillingManager;

import e.b.a.a.g_2;

import g.u.a.l_2;
import g.u.b.j_2;

public final class PurchaseStatusRefresher implements Runnable {
  public final BillingManager billingManager;

  public final void run() {
    BillingManager billingManager2 = this.billingManager;
    BillingManager.Companion companion = BillingManager.Companion;
    j_2.e(billingManager2, "this$0");
    e.b.a.a.c_2 client = billingManager2.billingClient;
    Purchase.a purchasesResult = null;
    g_2 result;
    Integer num;
    if (client != null && (result = client.c("subscriptions")) != null) {
      num = result.a;
    } else {
      num = null;
    }
    boolean purchased = false;
    if (num != null && num.intValue() == 0) {
      e.b.a.a.c_2 client2 = billingManager2.billingClient;
      if (client2 != null) {
        purchasesResult = client2.f("subs");
      }
      if (!billingManager2.isProductPurchased(purchasesResult, "com.3free.trial")) {
        billingManager2.isProductPurchased(purchasesResult, "com.1month");
        if (1 == 0) {
          billingManager2.isProductPurchased(purchasesResult, "com.1year");
          if (1 != 0) {
            purchased = true;
          }
        } else {
          purchased = true;
        }
      } else {
        purchased = true;
      }
    }
    BillingManager.purchased = purchased;
    billingManager2.preferences.edit().putBoolean("purchased", BillingManager.purchased).apply();
    l_2 callback = billingManager2.callback;
    if (callback != null) {
      callback.invoke(BillingManager.purchased);
    }
  }

  public PurchaseStatusRefresher(BillingManager billingManager2) {
    this.billingManager = billingManager2;
  }
}
