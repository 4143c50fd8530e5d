/*
 * Exercises ConfigActivity, opened with the TW platform picked, through the rows of its settings
 * screen, the game dialog, the start button and the face-camera tab. The web rule answers with two
 * games, Chess and Go, which the dialog lists. Tests reach the screen through the data binding
 * tagged on the content view's first child. They tap its views, drain the main looper with idle
 * and read what the activity started from its shadow. Results are handed back with receiveResult,
 * which delivers them to the activity as the opened screens would.
 */
package com.lanmetec.mobistream.ui.config

import com.lanmetec.mobistream.idleUntil
import com.lanmetec.mobistream.WebApiStandIn
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.handlers.BroadcastConfig
import app.settings.option.OptionSet
import app.shield.result.ShieldResult
import app.ui.binding.SettingsBinding
import app.ui.dialog.GamesDialog
import app.ui.dialog.offer.OffersDialog
import com.lanmetec.mobistream.ui.broadcast.BroadcastActivity
import com.lanmetec.mobistream.ui.camera.CameraActivity
import com.lanmetec.mobistream.ui.live.Platform
import com.lanmetec.mobistream.ui.overlay.OverlayActivity
import com.lanmetec.mobistream.ui.settings.SettingsActivity
import com.lanmetec.mobistream.ui.shield.ShieldActivity
import com.lanmetec.mobistream.ui.watermark.WatermarkActivity
import com.lanmetec.mobistream.ui.watermark.entities.Watermark
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import screenrecorder.screenmirroring.R

@RunWith(RobolectricTestRunner::class)
class ConfigActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The annotation targets the getter because JUnit looks for a public rule field or method. The
     * JSON it serves has resultsCount 2 and ids 7 and 8.
     */
    @get:Rule
    val web = WebApiStandIn(
        """{"resultsCount":2,"results":[{"id":"7","name":"Chess","twich":"Chess","image":"","twitchId":"743"},""" +
            """{"id":"8","name":"Go","twich":"Go","image":"","twitchId":"744"}]}""")

    /**
     * Runs every task queued on the main looper. Clicks and results post work, so each step is
     * followed by it before anything is checked.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    /** As LiveActivity's go-live opens it: the picked platforms and the live tab. */
    private fun open(tab: Int? = null): ActivityController<ConfigActivity> {
        // Only TW's ordinal is passed. The start test expects it to come back out as
        // listOf(Platform.TW).
        val intent = Intent(app, ConfigActivity::class.java)
            .putIntegerArrayListExtra("platforms", arrayListOf(Platform.TW.ordinal))
        // Without a tab the extra is left out entirely, so the activity's own default tab applies.
        tab?.let { intent.putExtra("selected_tab", it) }
        val controller = Robolectric.buildActivity(ConfigActivity::class.java, intent).setup()
        idle()
        return controller
    }

    private val ConfigActivity.screen: SettingsBinding
        get() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0).getTag(R.id.dataBinding) as SettingsBinding

    /** Taps the row, checks the screen it opens for a result, and hands [result] back. */
    private fun ConfigActivity.roundTrip(row: android.view.View, screen: Class<*>, code: Int, result: Intent) {
        row.performClick()
        idle()
        // Removes the oldest intent started for a result. Each round trip consumes one, so every
        // tapped row must start exactly one screen.
        val started = shadowOf(this).nextStartedActivityForResult
        assertEquals(screen.name, started.intent.component!!.className)
        assertEquals(code, started.requestCode)
        shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, result)
        idle()
    }

    @Test
    fun eachRowOpensItsScreenAndTakesItsResultBack() {
        val activity = open().get()
        val item = activity.viewModel.currentItem!!

        // A copy with the first option's selected index set to 1. The item's own list is
        // untouched, so the later check shows the returned list was applied.
        val settings = ArrayList(item.settings).apply { this[0] = OptionSet(this[0].label, 1, this[0].cornersType, this[0].options) }
        // Each screen has its own request code: 8791, 8792, 8793 and 5442 for settings, overlay,
        // shield and watermark.
        activity.roundTrip(activity.screen.frameTwo, SettingsActivity::class.java, 8791, Intent().putParcelableArrayListExtra("settings_result", settings))
        activity.roundTrip(activity.screen.frameThree, OverlayActivity::class.java, 8792, Intent().putExtra("position_result", 3))
        activity.roundTrip(activity.screen.frameFour, ShieldActivity::class.java, 8793, Intent().putExtra("shield_result", ShieldResult("/p.jpg", "/l.jpg")))
        activity.roundTrip(activity.screen.frameFive, WatermarkActivity::class.java, 5442, Intent().putExtra("watermark_result", Watermark("/w.png", 50)))

        val now = activity.viewModel.currentItem!!
        assertEquals(1, now.settings[0].selected)
        assertEquals(3, now.overlay.id)
        assertEquals("/p.jpg", now.shield.cachePath)
        assertEquals("/w.png", now.watermark.path)
    }

    @Test
    fun theGameListShowsTheServersGamesAndThePickedOneIsKept() {
        val activity = open().get()
        // The games arrive from the web rule asynchronously, so the test waits until the view
        // model holds them before opening the dialog.
        idleUntil { activity.viewModel.games.isNotEmpty() }

        activity.screen.frameOne.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as GamesDialog
        val list = dialog.binding.listView as RecyclerView
        // The dialog's list is not laid out by itself here. A manual measure and a layout of 1000
        // by 2000 create the view holders that findViewHolderForAdapterPosition returns.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(2, list.adapter!!.itemCount)
        // Position 1 is the second server entry, Go, which the row's text must then show.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()

        assertEquals("Go", activity.screen.textOne.text.toString())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun titleDescriptionGameAndSettingsAreKeptForTheTab() {
        val controller = open()
        val activity = controller.get()
        activity.screen.editName.setText("Evening stream")
        activity.screen.editDescription.setText("Chess openings")
        // Set directly on the view model's item. The start click that follows is what the test
        // relies on to keep it with the typed texts.
        activity.viewModel.currentItem!!.settings[0].selected = 1
        activity.screen.textTen.performClick()
        idle()
        // The first activity is fully destroyed, so the second ConfigActivity has to load the
        // title, description and setting again.
        controller.pause().stop().destroy()

        val again = open().get()
        assertEquals("Evening stream", again.screen.editName.text.toString())
        assertEquals("Chess openings", again.screen.editDescription.text.toString())
        assertEquals(1, again.viewModel.currentItem!!.settings[0].selected)
    }

    @Test
    fun startOpensTheBroadcastOrTheCameraWithTheConfig() {
        val activity = open().get()
        activity.screen.textTen.performClick()
        idle()
        // The extra is read with a default of true, so false shows that the activity set face_cam
        // to false.
        var started = shadowOf(activity).nextStartedActivity
        assertEquals(BroadcastActivity::class.java.name, started.component!!.className)
        assertEquals(listOf(Platform.TW), started.getParcelableExtra<BroadcastConfig>("config")!!.platforms)
        assertEquals(false, started.getBooleanExtra("face_cam", true))

        // All four permissions are granted before the second tab is chosen, so start goes straight
        // to CameraActivity.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.screen.radioTwo.performClick()
        activity.screen.textTen.performClick()
        idle()
        started = shadowOf(activity).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, started.component!!.className)
        assertNotNull(started.getParcelableExtra<BroadcastConfig>("config"))
    }

    @Test
    fun theFaceCameraTabIsForAPaidUserAndAPurchaseOpensIt() {
        val activity = open().get()
        activity.screen.radioThree.performClick()
        idle()
        // Tapping the third tab as a free user leaves tab 0 selected and shows the offer dialog
        // under the tag OFFER_DIALOG.
        assertEquals(0, activity.viewModel.selectedTab.value)
        val offers = activity.supportFragmentManager.findFragmentByTag("OFFER_DIALOG") as OffersDialog
        // a free user's config carries the watermark
        assertTrue(activity.viewModel.tabItems.all { it!!.hasWatermark })

        // the offer's button opens the paywall; it comes back with a purchase
        offers.onActionClick!!()
        val paywall = shadowOf(activity).nextStartedActivityForResult
        assertEquals(872, paywall.requestCode)
        // RESULT_OK with no data counts as the purchase. The next tap on the third tab then
        // selects index 2.
        shadowOf(activity).receiveResult(paywall.intent, Activity.RESULT_OK, null)
        activity.screen.radioThree.performClick()
        idle()
        assertEquals(2, activity.viewModel.selectedTab.value)

        // the overlay permission first, then the broadcast with the face camera
        activity.screen.textTen.performClick()
        idle()
        val ask = shadowOf(activity).nextStartedActivityForResult
        // 9113 is the overlay-permission request. The result comes back CANCELED while
        // canDrawOverlays is already true, and the broadcast still starts, so the permission's
        // state decides, not the result code.
        assertEquals(9113, ask.requestCode)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_CANCELED, null)
        idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BroadcastActivity::class.java.name, started.component!!.className)
        assertEquals(true, started.getBooleanExtra("face_cam", false))
    }
}
