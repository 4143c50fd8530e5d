/*
 * Robolectric tests cover PremiumActivity, the paywall: its content, the three subscription
 * buttons, what a purchase does, the close button, and the info links. open() can mark the
 * activity as started for a result, which decides whether a purchase or close returns a result or
 * goes to MainActivity. StubPurchases supplies what the user owns. storeAnswersWithOwnedPurchases
 * then hands that list to the billing manager's update callback with an OK result, as the store
 * would after a purchase flow. tearDown clears purchases, the shared billing flag and Koin between
 * tests.
 */
package com.lanmetec.mobistream.ui.premium

import android.app.Activity
import android.content.ComponentName
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.StubPurchases
import com.lanmetec.mobistream.ui.info.InfoActivity
import com.lanmetec.mobistream.ui.main.MainActivity
import com.lanmetec.mobistream.util.billing.BillingManager
import app.util.DisplayUtils
import org.junit.After
import com.lanmetec.mobistream.ui.base.widget.PageControl
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import screenrecorder.screenmirroring.R

@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {

    @After
    fun tearDown() {
        StubPurchases.clear()
        BillingManager.purchased = false
        stopKoin()
    }

    /**
     * Pairs each button's id with the product it buys, in screen order: trial, month, year.
     */
    private val buttons = listOf(
        R.id.frame_btn_1 to "com.3free.trial",
        R.id.frame_btn_2 to "com.1month",
        R.id.frame_btn_3 to "com.1year",
    )

    private fun open(forResult: Boolean = false): PremiumActivity {
        val controller = Robolectric.buildActivity(PremiumActivity::class.java)
        // The calling activity is set before setup, so the activity already sees itself as started
        // for a result when it is created.
        if (forResult) shadowOf(controller.get()).setCallingActivity(ComponentName("x", "x.Caller"))
        return controller.setup().get().also { ShadowLooper.idleMainLooper() }
    }

    /**
     * Gathers the text of every TextView under the view, depth-first, so content can be checked
     * without knowing the layout's nesting.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** The store reports what the user owns once the flow that the click started comes back. */
    private fun storeAnswersWithOwnedPurchases(activity: PremiumActivity) {
        // The owned list comes from the billing client's subscription query and so reflects
        // whatever StubPurchases granted.
        val owned = activity.billingManager.billingClient!!.queryPurchases(BillingClient.SkuType.SUBS).purchasesList
        activity.billingManager.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), owned)
    }

    @Test
    fun paywallShowsItsPrivilegesButtonsAndSubscriptionText() {
        val activity = open()

        assertEquals(activity.getString(R.string.premium_title), activity.findViewById<TextView>(R.id.text_title).text.toString())
        assertTrue(texts(activity.binding.pagerOffers).contains(activity.getString(R.string.premium_privilege_1)))
        // The page control shows four indicators.
        assertEquals(4, activity.findViewById<PageControl>(R.id.page_control).indicatorContainer.childCount)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // Three seconds of main-looper time move the offers pager on from the first page to the
        // second.
        assertEquals(1, activity.binding.pagerOffers.currentItem)
        val labels = buttons.map { texts(activity.findViewById(it.first)) }
        assertEquals(listOf(listOf(activity.getString(R.string.premium_button_trial)),
            listOf(activity.getString(R.string.premium_button_month)),
            listOf(activity.getString(R.string.premium_button_year))), labels)
        // The subscription terms shown on screen are the raw subs_info text, matched whole.
        assertTrue(texts(activity.window.decorView).contains(DisplayUtils.readRawText(activity, R.raw.subs_info)))
    }

    @Test
    fun eachButtonLaunchesItsSubscriptionAndComesBackUnpaidWithTheButtonsEnabled() {
        val activity = open()
        for ((id, _) in buttons) {
            activity.findViewById<View>(id).performClick()
            // A click disables its button at once, and the buttons come back on once the looper
            // has run the flow's return with nothing bought.
            assertFalse(activity.findViewById<View>(id).isEnabled)
            ShadowLooper.idleMainLooper()
            assertTrue(buttons.all { activity.findViewById<View>(it.first).isEnabled })
            assertFalse(activity.isFinishing)
            assertFalse(BillingManager.purchased)
        }
    }

    @Test
    fun purchaseOfTheButtonsOwnProductTakesTheUserOnToTheMainScreen() {
        // Each product gets its own round, and the product id is passed as the assertion message
        // so a failure names the round.
        for ((id, sku) in buttons) {
            StubPurchases.clear()
            StubPurchases.grant(sku)
            val others = open()
            buttons.first { it.second != sku }.let { others.findViewById<View>(it.first).performClick() }
            // Owning one product while another button was pressed must not finish, so a purchase
            // counts only for the product that was clicked.
            storeAnswersWithOwnedPurchases(others)
            assertFalse(sku, others.isFinishing)

            val activity = open()
            activity.findViewById<View>(id).performClick()
            storeAnswersWithOwnedPurchases(activity)
            // When the purchase matches the clicked button, the paywall starts MainActivity and
            // finishes.
            assertEquals(sku, MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun purchaseWhenOpenedForAResultReturnsOk() {
        StubPurchases.grant("com.1year")
        val activity = open(forResult = true)
        activity.findViewById<View>(R.id.frame_btn_3).performClick()
        storeAnswersWithOwnedPurchases(activity)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        // When started for a result, a purchase returns RESULT_OK and starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun closeGoesToTheMainScreenUnlessOpenedForAResult() {
        val activity = open()
        activity.binding.imageClose.performClick()
        // Without a caller, closing goes on to MainActivity; with one, it only finishes.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)

        val forResult = open(forResult = true)
        forResult.binding.imageClose.performClick()
        assertNull(shadowOf(forResult).nextStartedActivity)
        assertTrue(forResult.isFinishing)
    }

    @Test
    fun privacyAndTermsOpenTheirInfoPages() {
        val activity = open()
        for ((id, page) in listOf(R.id.text_privacy to InfoActivity.InfoPage.PRIVACY, R.id.text_terms to InfoActivity.InfoPage.TERMS)) {
            activity.findViewById<View>(id).performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(InfoActivity::class.java.name, started.component!!.className)
            // Each link opens InfoActivity with its page's ordinal as the type extra.
            assertEquals(page.ordinal, started.getIntExtra("type", -1))
        }
    }
}
