/*
 * Builds BillingManager on an AppCompatActivity, with purchases taken from StubPurchases, and
 * idles the main looper so its billing callbacks run. It checks the Boolean the manager reports
 * and the static BillingManager.purchased. StubPurchases is cleared after each test and before
 * each SKU, so grants don't leak from one case into the next.
 */
package com.lanmetec.mobistream.util.billing

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.StubPurchases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingManagerTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun tearDown() = StubPurchases.clear()

    private fun purchasedAfterRefresh(): List<Boolean> {
        val answers = mutableListOf<Boolean>()
        // Every Boolean the constructor's callback gets is kept; the tests expect exactly one per
        // refresh.
        BillingManager(activity) { answers += it }
        ShadowLooper.idleMainLooper()
        return answers
    }

    @Test
    fun userWithoutSubscriptionIsNotPremium() {
        assertEquals(listOf(false), purchasedAfterRefresh())
        assertFalse(BillingManager.purchased)
    }

    @Test
    fun eachOwnedSubscriptionMakesThePremiumUser() {
        for (sku in listOf("com.3free.trial", "com.1month", "com.1year")) {
            StubPurchases.clear()
            StubPurchases.grant(sku)
            // The SKU is the assertion message, so a failure names the subscription that broke.
            assertEquals(sku, listOf(true), purchasedAfterRefresh())
            assertTrue(BillingManager.purchased)
        }
    }

    @Test
    fun purchaseFlowLeftWithoutBuyingReportsFailure() {
        val manager = BillingManager(activity)
        ShadowLooper.idleMainLooper()
        val results = mutableListOf<Boolean>()
        manager.launchSubscription("com.1month") { results += it }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(false), results)
        assertFalse(BillingManager.purchased)
    }
}
