/*
 * Launches the purchase screen once product details arrive: the handler takes the first SkuDetails
 * from a successful query and starts the billing flow on the manager's activity. Failed or empty
 * responses and a null billing client end without any action.
 */
package app.billing.listeners;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.lanmetec.mobistream.util.billing.BillingManager;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SkuDetailsHandler {
  public final BillingManager billingManager;

  public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
    BillingManager billingManager2 = this.billingManager;
    BillingManager.Companion companion = BillingManager.Companion;
    Intrinsics.checkNotNullParameter(billingManager2, "this$0");
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    // Returns when the code isn't 0 (OK) or the list is null or empty; the xor expression reduces
    // to "list is null or empty".
    if (billingResult.getResponseCode() != 0 || !(true ^ (list != null ? list.isEmpty() : true))) {
      return;
    }
    BillingClient billingClient = billingManager2.billingClient;
    if (billingClient != null) {
      AppCompatActivity activity = billingManager2.activity;
      Intrinsics.checkNotNullExpressionValue(list, "skuDetailsList");
      // Only the first entry is offered; if two details come back, the second is ignored.
      SkuDetails skuDetails = (SkuDetails) CollectionsKt.first(list);
      ArrayList<SkuDetails> arrayList = new ArrayList<>();
      arrayList.add(skuDetails);
      if (!arrayList.isEmpty()) {
        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(arrayList.get(0)).build();
        // The BillingResult returned by launchBillingFlow is discarded here.
        billingClient.launchBillingFlow(activity, flowParams);
        return;
      }
      throw new IllegalArgumentException("SkuDetails must be provided.");
    }
  }

  public SkuDetailsHandler(BillingManager billingManager2) {
    this.billingManager = billingManager2;
  }
}
