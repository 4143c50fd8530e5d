/*
 * Restores purchased from the saved state or, failing that, from default preferences. It then
 * opens a billing connection with this object as both purchase and connection listener, and a
 * successful setup posts PurchaseStatusRefresher on the UI thread. launchSubscription stores the
 * SKU and result callback, then queries the subscription's details through SkuDetailsHandler. The
 * outcome arrives in onPurchasesUpdated, which acknowledges new purchases, saves the flag and
 * calls both callbacks. purchased lives in the companion, so every instance and screen shares one
 * value.
 */
package com.lanmetec.mobistream.util.billing

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import app.billing.listeners.BillingResultListener
import app.billing.listeners.PurchaseStatusRefresher
import app.billing.listeners.SkuDetailsHandler
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams

/**
 * Keeps the subscription state. It connects to billing, refreshes [purchased] from the owned
 * subscriptions (PurchaseStatusRefresher) and reports it to [callback]; launchSubscription runs a
 * purchase flow and reports its outcome.
 */
class BillingManager @JvmOverloads constructor(
    @JvmField val activity: AppCompatActivity,
    savedInstanceState: Bundle? = null,
    @JvmField val callback: ((Boolean) -> Unit)? = null
) : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Lets callers pass a callback without a saved state.
     */
    constructor(activity: AppCompatActivity, callback: (Boolean) -> Unit) : this(activity, null, callback)

    @JvmField
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)

    @JvmField
    var billingClient: BillingClient? = null

    private var subscriptionResult: ((Boolean) -> Unit)? = null
    private var subscriptionSku: String? = null

    init {
        // Saved instance state wins over preferences; a first start with nothing stored reads
        // false.
        purchased = savedInstanceState?.getBoolean(KEY_PURCHASED)
            ?: preferences.getBoolean(KEY_PURCHASED, false)
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build()
        billingClient?.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any other setup result leaves purchased as restored; nothing retries here, and a
        // disconnect is ignored.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            activity.runOnUiThread(PurchaseStatusRefresher(this))
        }
    }

    override fun onBillingServiceDisconnected() {}

    fun saveState(outState: Bundle) {
        outState.putBoolean(KEY_PURCHASED, purchased)
    }

    /**
     * True only when some purchase lists the SKU and is in the PURCHASED state; a null result or
     * list gives null, which `== true` turns into false.
     */
    fun isProductPurchased(result: Purchase.PurchasesResult?, sku: String): Boolean =
        result?.purchasesList?.any {
            sku in it.skus && it.purchaseState == Purchase.PurchaseState.PURCHASED
        } == true

    fun launchSubscription(sku: String, onResult: (Boolean) -> Unit) {
        // Kept for onPurchasesUpdated, which matches purchases against this SKU; a second launch
        // before the first result replaces both values.
        subscriptionSku = sku
        subscriptionResult = onResult
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(sku))
            .setType(BillingClient.SkuType.SUBS)
            .build()
        val handler = SkuDetailsHandler(this)
        billingClient?.querySkuDetailsAsync(params) { result, list -> handler.onSkuDetailsResponse(result, list) }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Only completed purchases of the launched SKU count; pending ones and other SKUs are left
        // out.
        val bought = purchases?.filter { subscriptionSku in it.skus && it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // Needs both an OK response and at least one such purchase, e.g. OK with only a pending
        // purchase gives false.
        val success = billingResult.responseCode == BillingClient.BillingResponseCode.OK && !bought.isNullOrEmpty()
        // Each completed purchase not yet acknowledged is acknowledged, with the result going to
        // BillingResultListener.INSTANCE.
        bought?.filterNot { it.isAcknowledged }?.forEach {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(it.purchaseToken).build()
            billingClient?.acknowledgePurchase(params, BillingResultListener.INSTANCE)
        }
        if (success) {
            purchased = true
            // Stored so a later construction without saved state starts as purchased.
            preferences.edit().putBoolean(KEY_PURCHASED, true).apply()
            callback?.invoke(true)
        }
        // The launch callback runs once, on success or failure, and is cleared so an update with
        // no launch pending does not call it again.
        subscriptionResult?.invoke(success)
        subscriptionResult = null
    }

    companion object {
        private const val KEY_PURCHASED = "purchased"

        /** Whether the user owns a subscription: the one flag every screen reads. */
        @JvmField
        var purchased = false
    }
}
