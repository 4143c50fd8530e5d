/*
 * Part of the Play Billing stand-in (see BillingClient): the purchases that the stand-in's store
 * holds. It starts and stays empty; only a test's own call to grant() puts a purchase in it.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class StubPurchases {
    private static final List<Purchase> PURCHASES = new ArrayList<>();

    private StubPurchases() {
    }

    /** For tests only: the user owns this subscription from now on. */
    public static synchronized void grant(String sku) {
        PURCHASES.add(new Purchase(sku, BillingClient.SkuType.SUBS, "token-" + sku));
    }

    public static synchronized void clear() {
        PURCHASES.clear();
    }

    static synchronized List<Purchase> owned(String skuType) {
        List<Purchase> result = new ArrayList<>();
        for (Purchase purchase : PURCHASES) {
            if (purchase.skuType.equals(skuType)) {
                result.add(purchase);
            }
        }
        return result;
    }

    static synchronized void acknowledge(String token) {
        for (Purchase purchase : PURCHASES) {
            if (purchase.getPurchaseToken().equals(token)) {
                purchase.acknowledged = true;
            }
        }
    }
}
