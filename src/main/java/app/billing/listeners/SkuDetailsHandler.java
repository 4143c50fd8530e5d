package app.billing.listeners;

import com.android.billingclient.api.SkuDetails;
import com.lanmetec.mobistream.util.billing.BillingManager;

import d.b.c.i_2;

import e.b.a.a.f_2;
import e.b.a.a.g_2;

import g.q.o_2;
import g.u.b.j_2;

import java.util.ArrayList;
import java.util.List;

public final class SkuDetailsHandler {
  public final BillingManager billingManager;

  public final void onSkuDetailsResponse(g_2 billingResult, List<SkuDetails> list) {
    BillingManager billingManager2 = this.billingManager;
    BillingManager.Companion companion = BillingManager.Companion;
    j_2.e(billingManager2, "this$0");
    j_2.e(billingResult, "billingResult");
    if (billingResult.a != 0 || !(true ^ (list != null ? list.isEmpty() : true))) {
      return;
    }
    e.b.a.a.c_2 billingClient = billingManager2.billingClient;
    if (billingClient != null) {
      i_2 activity = billingManager2.activity;
      j_2.d(list, "skuDetailsList");
      SkuDetails skuDetails = (SkuDetails) o_2.h(list);
      ArrayList<SkuDetails> arrayList = new ArrayList<>();
      arrayList.add(skuDetails);
      if (!arrayList.isEmpty()) {
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
          SkuDetails skuDetails2 = arrayList.get(i);
          if (skuDetails2 == null) {
            throw new IllegalArgumentException("SKU cannot be null.");
          }
        }
        if (arrayList.size() > 1) {
          String skuType = arrayList.get(0).b();
          int size2 = arrayList.size();
          for (int i2 = 0; i2 < size2; i2++) {
            SkuDetails skuDetails3 = arrayList.get(i2);
            if (!skuType.equals(skuDetails3.b())) {
              throw new IllegalArgumentException("SKUs should have the same type.");
            }
          }
          String packageName = arrayList.get(0).c();
          int size3 = arrayList.size();
          for (int i3 = 0; i3 < size3; i3++) {
            SkuDetails skuDetails4 = arrayList.get(i3);
            if (!packageName.equals(skuDetails4.c())) {
              throw new IllegalArgumentException("All SKUs must have the same package name.");
            }
          }
        }
        f_2 flowParams = new f_2();
        flowParams.a = true ^ arrayList.get(0).c().isEmpty();
        flowParams.b = null;
        flowParams.e = null;
        flowParams.c = null;
        flowParams.d = null;
        flowParams.f = 0;
        flowParams.g = arrayList;
        flowParams.h = false;
        billingClient.e(activity, flowParams);
        return;
      }
      throw new IllegalArgumentException("SkuDetails must be provided.");
    }
  }

  public SkuDetailsHandler(BillingManager billingManager2) {
    this.billingManager = billingManager2;
  }
}
