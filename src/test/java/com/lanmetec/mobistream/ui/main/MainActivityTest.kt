/*
 * Robolectric tests cover MainActivity: tab switching and its back history across recreation, the
 * banner for free and paid users, the options dialog's launches, importing a picked video, the
 * feed row actions, reloading on a save broadcast, and the settings tab. The record store loads
 * off the main thread, so waitFor repeatedly advances the main looper until the feed shows the
 * expected rows. saved() writes a file and stores a Record for it before or after launch,
 * depending on what the test needs. PickedVideos plays the gallery: pick() writes the file,
 * records its path and registers the provider, which answers any query with that path.
 */
package com.lanmetec.mobistream.ui.main

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import app.main.offer.SettingsFragment
import app.main.records.FeedAdapter
import app.main.records.FeedFragment
import app.twitch.contract.RecordRepository
import app.ui.binding.ListBindingBase
import com.lanmetec.mobistream.model.entities.Record
import com.lanmetec.mobistream.ui.config.ConfigActivity
import com.lanmetec.mobistream.ui.info.InfoActivity
import com.lanmetec.mobistream.ui.live.LiveActivity
import com.lanmetec.mobistream.ui.media.MediaActivity
import com.lanmetec.mobistream.ui.premium.PremiumActivity
import kotlinx.coroutines.runBlocking
import com.android.billingclient.api.StubPurchases
import com.lanmetec.mobistream.util.billing.BillingManager
import com.lanmetec.mobistream.assumeRecordStoreLoads
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import screenrecorder.screenmirroring.R
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Used for string resources, storage paths, permission grants and broadcasts.
     */
    private val app = RuntimeEnvironment.getApplication()

    // the feed, the first tab, reads the record store
    @Before
    fun setUp() = assumeRecordStoreLoads()

    @After
    fun tearDown() {
        StubPurchases.clear()
        // The flag is held on BillingManager rather than on an instance, so a new activity would
        // otherwise start with the last test's value.
        BillingManager.purchased = false
        stopKoin()
    }

    private fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { ShadowLooper.idleMainLooper() }

    /**
     * Returns whichever fragment the tabs have currently put in the container.
     */
    private fun shown(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    /** The store works off the main thread: let the main looper run until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        // The loop stops after 5 s without throwing, so a condition that never holds surfaces as a
        // failure in the assertion that follows.
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            // Each round advances main-looper time by 100 ms to run delayed tasks, and the short
            // real sleep gives background threads time to post results.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /**
     * Works only while the feed tab is shown, since the cast fails for any other fragment;
     * currentList is the list the adapter last received.
     */
    private fun feedRows(activity: MainActivity): List<Any> =
        ((shown(activity) as FeedFragment).binding.recyclerView!!.adapter as FeedAdapter).currentList

    /**
     * Grants the permissions on the application, so the activity's permission checks pass without
     * a request dialog.
     */
    private fun grantStorage() = shadowOf(app).grantPermissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * Writes a 16-byte file and stores a Record whose path points at it; runBlocking is used
     * because saveRecord is a suspend call.
     */
    private fun saved(name: String): Record {
        val file = File(app.getExternalFilesDir(null), name).apply { writeBytes(ByteArray(16)) }
        val record = Record(0, name, "", file.lastModified(), 0L, file.path)
        runBlocking { GlobalContext.get().get<RecordRepository>().saveRecord(record) }
        return record
    }

    private fun chooseOption(activity: MainActivity, iconId: Int) {
        // The image button opens the options dialog, and the option is then clicked by id inside
        // the latest dialog.
        activity.binding.imageButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(iconId).performClick()
        // Idles 500 ms of main-looper time so a delayed launch after the click also runs.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
    }

    @Test
    fun tabsSwitchFragmentsAndBackWalksTheTabHistoryThenCloses() {
        val controller = launch()
        var activity = controller.get()
        assertTrue(shown(activity) is FeedFragment)
        // A free user starts on the feed tab with the banner visible.
        assertEquals(View.VISIBLE, activity.binding.adView.visibility)

        activity.binding.dividerView.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(shown(activity) is SettingsFragment)

        // turned, the screen keeps the same history
        controller.recreate()
        ShadowLooper.idleMainLooper()
        activity = controller.get()
        assertTrue(shown(activity) is SettingsFragment)

        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(shown(activity) is FeedFragment)
        // The first back press walks the history back to the feed instead of closing the activity.
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        // With no history left, a back press finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bannerShowsForAFreeUserOnlyAndHidesOnceTheSubscriptionIsFound() {
        StubPurchases.grant("com.1month")
        val activity = launch().get()
        // With a subscription granted before launch, the banner is gone from the first frame.
        assertEquals(View.GONE, activity.binding.adView.visibility)
    }

    @Test
    fun optionsDialogOpensLiveRecordAndThePickerAfterThePermission() {
        val activity = launch().get()
        chooseOption(activity, R.id.image_live)
        assertEquals(LiveActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        chooseOption(activity, R.id.image_record)
        assertEquals(ConfigActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        chooseOption(activity, R.id.image_gallery)
        // Without storage permission, the gallery option asks for it first, which shows up as a
        // started permission-request intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivity.action)
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE))
        grantStorage()
        // The result array is all zeros, and zero is PERMISSION_GRANTED, so every requested
        // permission counts as granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size))
        // Once permission is granted, the gallery choice continues to the content picker.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun importedVideoIsSavedAndShowsInTheFeed() {
        grantStorage()
        val activity = launch().get()
        assertEquals(emptyList<Any>(), feedRows(activity))
        // An empty store shows the empty-state text instead of rows.
        assertEquals(View.VISIBLE, (shown(activity) as FeedFragment).binding.emptyText.visibility)

        chooseOption(activity, R.id.image_gallery)
        val picker = shadowOf(activity).nextStartedActivity
        val uri = PickedVideos.pick(File(app.getExternalFilesDir(null), "holiday.mp4"))
        // Delivers the picker's result to the activity as if the chosen item came back with this
        // content URI.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))
        waitFor { feedRows(activity).isNotEmpty() }

        // The imported row's path is the one the provider's data column reported, so the import
        // uses the file's path instead of copying it.
        assertEquals(listOf(PickedVideos.path), feedRows(activity).map { (it as Record).path })
        assertEquals(View.GONE, (shown(activity) as FeedFragment).binding.emptyText.visibility)
    }

    @Test
    fun feedRowPlaysSharesAndDeletesItsRecording() {
        grantStorage()
        // The record is stored before launch, so the feed's first load already contains it.
        val record = saved("mobi_1.mp4")
        val activity = launch().get()
        waitFor { feedRows(activity).isNotEmpty() }
        val list = (shown(activity) as FeedFragment).binding.recyclerView!!
        // Position 0 is the only row, since the store holds just this record.
        val row = list.findViewHolderForAdapterPosition(0) as FeedAdapter.RecordViewHolder

        row.binding.imageThumbnail.performClick()
        ShadowLooper.idleMainLooper()
        val play = shadowOf(activity).nextStartedActivity
        assertEquals(MediaActivity::class.java.name, play.component!!.className)
        assertEquals(record.path, play.getStringExtra("media_path_for_play"))
        // The thumbnail starts exactly one activity, and playing leaves the file in place.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(File(record.path).exists())

        row.binding.layoutShare.performClick()
        ShadowLooper.idleMainLooper()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val stream = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared stream is a content URI whose authority is the app's package name, not a file
        // path.
        assertEquals("content://${app.packageName}", "${stream.scheme}://${stream.authority}")

        row.binding.imageOption.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.action_delete))
        // Deleting runs off the main thread, so the test waits for the file to disappear before
        // checking the feed.
        waitFor { !File(record.path).exists() }
        ShadowLooper.idleMainLooper()
        assertFalse(File(record.path).exists())
        assertEquals(emptyList<Any>(), feedRows(activity))
        val left = runBlocking { GlobalContext.get().get<RecordRepository>().getRecords() }
        // The repository must also be empty, not only the list on screen.
        assertEquals(emptyList<Record>(), (left as app.data.Resource.Success).data)
    }

    @Test
    fun feedReloadsWhenARecordingIsSavedSuccessfully() {
        val activity = launch().get()
        // The record is saved after launch, so the feed shows it only if something makes it
        // reload.
        saved("mobi_2.mp4")
        // setPackage keeps the broadcast inside the app so it reaches the activity's receiver.
        val saveState = Intent("BROADCAST_ACTION_SAVED_STATE_CHANGED").setPackage(app.packageName)

        app.sendBroadcast(Intent(saveState).putExtra("is_successful", false))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // A failed save leaves the feed alone even after a full second.
        assertEquals(emptyList<Any>(), feedRows(activity))

        app.sendBroadcast(Intent(saveState).putExtra("is_successful", true))
        waitFor { feedRows(activity).isNotEmpty() }
        // A successful save reloads the feed, which now shows the one stored record.
        assertEquals(1, feedRows(activity).size)
    }

    @Test
    fun settingsTabShowsTheBannerOpensInfoPagesAndKeepsTheSwitch() {
        val controller = launch()
        var activity = controller.get()
        activity.binding.dividerView.performClick()
        ShadowLooper.idleMainLooper()
        var settings = shown(activity)!!.requireView()
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.include_layout_premium).visibility)
        assertEquals(activity.getString(R.string.banner_title), settings.findViewById<TextView>(R.id.text_banner_title).text.toString())
        assertEquals(activity.getString(R.string.banner_message), settings.findViewById<TextView>(R.id.text_banner_message).text.toString())
        // Each link is matched by its visible text and must open InfoActivity with that page's
        // ordinal as the type extra.
        for ((text, page) in listOf(R.string.privacy_policy to InfoActivity.InfoPage.PRIVACY,
                R.string.terms_of_use to InfoActivity.InfoPage.TERMS, R.string.subs_info to InfoActivity.InfoPage.SUBS_INFO)) {
            viewWithText(settings, activity.getString(text))!!.performClick()
            ShadowLooper.idleMainLooper()
            val info = shadowOf(activity).nextStartedActivity
            assertEquals(InfoActivity::class.java.name, info.component!!.className)
            assertEquals(page.ordinal, info.getIntExtra("type", -1))
        }
        val switch = switchIn(settings)
        assertTrue(switch.isChecked)

        switch.performClick()
        // Turning the switch off is written at once under record_enabled in the app's default
        // preferences file.
        assertFalse(app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE).getBoolean("record_enabled", true))

        controller.recreate()
        ShadowLooper.idleMainLooper()
        activity = controller.get()
        settings = shown(activity)!!.requireView()
        assertTrue(shown(activity) is SettingsFragment)
        // After recreation the settings tab is still shown and the switch is read back as off.
        assertFalse(switchIn(settings).isChecked)

        settings.findViewById<View>(R.id.include_layout_premium).performClick()
        val paywall = shadowOf(activity).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, paywall.component!!.className)
        shadowOf(activity).receiveResult(paywall, Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper()
        // A paywall returning RESULT_OK hides the premium banner without a relaunch.
        assertEquals(View.GONE, settings.findViewById<View>(R.id.include_layout_premium).visibility)
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given text, or null
     * when none matches.
     */
    private fun viewWithText(view: View, text: String): View? =
        if (view is android.widget.TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { viewWithText(group.getChildAt(it), text) } }

    /**
     * Depth-first search for the first SwitchCompat. A leaf that is not a ViewGroup, or a subtree
     * without a switch, throws, and runCatching turns that into null; first() throws only when no
     * switch exists at all.
     */
    private fun switchIn(view: View): SwitchCompat =
        if (view is SwitchCompat) view
        else (0 until (view as ViewGroup).childCount).mapNotNull { runCatching { switchIn(view.getChildAt(it)) }.getOrNull() }.first()

    /** The phone's gallery: hands back a content Uri whose data column is the picked video's path. */
    class PickedVideos : ContentProvider() {
        // Returning true marks the provider as ready to answer queries.
        override fun onCreate() = true
        // Ignores the URI and every argument, and answers with one row whose data column is the
        // path last passed to pick().
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(path)) }
        override fun getType(uri: Uri) = "video/mp4"
        // Writes are not used by the import, so insert, delete and update do nothing.
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

        companion object {
            /**
             * Shared by pick() and query(); it must be set before the activity queries the URI.
             */
            var path = ""
            fun pick(file: File): Uri {
                file.writeBytes(ByteArray(16))
                path = file.path
                // Registering under the authority test.videos lets the content resolver route the
                // returned URI to this provider.
                Robolectric.buildContentProvider(PickedVideos::class.java).create("test.videos")
                // The trailing segments of the URI are never read, since query() returns the same
                // row for any URI.
                return Uri.parse("content://test.videos/video/1")
            }
        }
    }
}
