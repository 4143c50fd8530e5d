/*
 * Robolectric tests cover OverlayActivity, a frame picker with a pager and a thumbnail strip. For
 * a free user, saving returns a frame only when it is not locked; a locked frame opens the offers
 * dialog, and a purchase from there unlocks it. open() launches the picker on a position, waits
 * for the frame items to load, then idles 200 ms so the strip is laid out. save() presses the
 * title button, and results come back as RESULT_OK with position_result, plus was_purchased_result
 * after a purchase.
 */
package com.lanmetec.mobistream.ui.overlay

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.ui.dialog.offer.OffersDialog
import com.android.billingclient.api.StubPurchases
import com.lanmetec.mobistream.idleUntil
import org.junit.After
import org.koin.androidx.viewmodel.dsl.viewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OverlayActivityTest {
    /**
     * One shadow of the main looper, shared by the helpers and tests, since every activity here
     * runs on the same thread.
     */
    private val main = shadowOf(Looper.getMainLooper())

    @After
    fun tearDown() {
        stopKoin()
        StubPurchases.clear()
    }

    /** Opens the picker on a frame and waits until the frames are loaded and shown. */
    private fun open(position: Int): OverlayActivity {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(OverlayActivity::class.java,
            Intent(app, OverlayActivity::class.java).putExtra(OverlayActivity.SELECTED_POSITION, position)).setup().get()
        // Items load asynchronously, so the test waits for the LiveData to hold a list before
        // checking the layout.
        idleUntil { activity.viewModel.items.value != null }
        main.idleFor(Duration.ofMillis(200))
        return activity
    }

    private fun save(activity: OverlayActivity) {
        activity.binding.actionBarInclude.titleView.performClick()
        main.idle()
    }

    @Test
    fun freeFrameIsReturned() {
        val activity = open(2)
        // The picker offers 24 frames in all.
        assertEquals(24, activity.viewModel.items.value!!.size)
        // the strip of thumbnails lays its frames out side by side
        val strip = activity.binding.list
        assertTrue(strip.childCount > 1)
        // Equal tops and a growing left edge show the strip lays its frames out horizontally.
        assertEquals(strip.getChildAt(0).top, strip.getChildAt(1).top)
        assertTrue(strip.getChildAt(1).left > strip.getChildAt(0).left)
        save(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The chosen frame comes back under position_result, with -1 as the default if it were
        // missing.
        assertEquals(2, shadowOf(activity).resultIntent.getIntExtra("position_result", -1))
    }

    @Test
    fun lockedFrameOpensTheOfferAndAPurchaseUnlocksIt() {
        val activity = open(7)
        save(activity)
        // For a free user, frame 7 does not finish on save and instead shows the offers dialog.
        assertFalse(activity.isFinishing)
        val offer = activity.supportFragmentManager.findFragmentByTag("OFFER_DIALOG") as OffersDialog

        offer.onActionClick!!.invoke()
        val paywall = shadowOf(activity).nextStartedActivityForResult
        // The dialog's action opens the paywall for a result with request code 872.
        assertEquals(872, paywall.requestCode)
        shadowOf(activity).receiveResult(paywall.intent, Activity.RESULT_OK, Intent())
        save(activity)
        assertTrue(activity.isFinishing)
        assertEquals(7, shadowOf(activity).resultIntent.getIntExtra("position_result", -1))
        // After the paywall returns OK, the same save now finishes and reports that a purchase was
        // made.
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("was_purchased_result", false))
    }

    @Test
    fun subscriberTakesAnyFrameAndTheLockFollowsThePageShown() {
        val free = open(2)
        free.binding.pager.setCurrentItem(9, false)
        main.idle()
        save(free)
        // The lock check follows the page now shown, not the position passed at launch.
        assertFalse(free.isFinishing)

        StubPurchases.grant("com.1month")
        val subscriber = open(9)
        save(subscriber)
        // With a subscription granted, the same locked frame 9 is returned at once.
        assertEquals(9, shadowOf(subscriber).resultIntent.getIntExtra("position_result", -1))
    }
}
