package app.billing.listeners;

import com.lanmetec.mobistream.util.billing.BillingManager;

import e.b.a.a.g_2;

import g.u.b.j_2;

public final class BillingResultListener implements e.b.a.a.b {
  public static final BillingResultListener INSTANCE = new BillingResultListener();

  public final void a(g_2 result) {
    BillingManager.Companion companion = BillingManager.Companion;
    j_2.e(result, "it");
  }
}
