/*
 * Drives CameraActivity under Robolectric along its two paths. With a platform chosen, it
 * publishes to an RtmpServer whose address was written into SettingsStore. With none, it counts
 * down, records, and on back stores a record that RecordRepository returns. Every test builds the
 * activity through open, which installs an H.264 encoder, grants camera, audio and storage
 * permissions and hands the preview a 640x480 surface before anything is checked. Koin is read
 * from GlobalContext while a test runs and stopped after it.
 */
package com.lanmetec.mobistream.ui.camera

import android.content.Intent
import app.config.handlers.BroadcastConfig
import app.data.Resource
import app.overlay.model.OverlayItem
import app.twitch.contract.ChannelSource
import app.twitch.contract.RecordRepository
import app.twitch.contract.SettingsStore
import com.lanmetec.mobistream.idleUntil
import com.lanmetec.mobistream.undecodableShield
import com.lanmetec.mobistream.ui.live.Platform
import rtmp.standin.RtmpServer
import com.lanmetec.mobistream.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import com.lanmetec.mobistream.addH264Encoder
import com.lanmetec.mobistream.assumeRecordStoreLoads
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The camera screen: with no platform chosen, a countdown, a recording to a file and on back a record
 * in the feed; with a platform, the stream to its ingest address.
 */
@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {

    // each test ends in the record store
    @Before
    fun setUp() = assumeRecordStoreLoads()

    /**
     * Koin is stopped after each test so that the next test's application starts with a fresh
     * container instead of finding the previous one still running.
     */
    @After
    fun tearDown() = stopKoin()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, not a stored value: GlobalContext is looked up on each use, after the application
     * of the current test has started Koin.
     */
    private val koin get() = GlobalContext.get()

    /** The phone's part: an H.264 encoder, the granted permissions and the preview's surface. */
    private fun open(platforms: List<Platform>): CameraActivity {
        // The encoder and permissions are put in place first because setup() runs create, start
        // and resume before it returns.
        addH264Encoder()
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
        // The flag passed to cameraSettings is platforms.isNotEmpty(): true for
        // listOf(Platform.CUSTOM), false for the empty list the recording tests use.
        val config = BroadcastConfig(platforms = platforms, settings = koin.get<ChannelSource>().cameraSettings(platforms.isNotEmpty()),
            overlay = OverlayItem(0, "", "", "", false))
        val activity = Robolectric.buildActivity(CameraActivity::class.java,
            Intent(app, CameraActivity::class.java).putExtra("config", config)).setup().get()
        // Robolectric gives the view no real surface, so surfaceChanged is called by hand with
        // width 640 and height 480. The tests then expect cameraHelper to be set.
        activity.surfaceChanged(activity.binding.glPreview.holder, 0, 640, 480)
        return activity
    }

    @Test
    fun withAPlatformTheCameraIsStreamedToItsIngestAddress() {
        val rtmp = RtmpServer()
        // Set before open, so the address is already stored when the activity starts streaming.
        // The server later lists the stream as "live/camera-key".
        koin.get<SettingsStore>().customRtmpUrl = rtmp.url("live", "camera-key")
        val activity = open(listOf(Platform.CUSTOM))
        // The main looper is run until the server has seen the publish. The server is closed
        // afterwards, and its published list is still read below.
        idleUntil { "live/camera-key" in rtmp.published }
        rtmp.close()

        assertEquals(listOf("live/camera-key"), rtmp.published)
        val camera = activity.cameraHelper!!
        assertTrue(camera.isStreaming)

        // the control panel's toggles reach the camera: sound, facing, and the shield drawn over the picture
        activity.binding.btSound.performClick()
        assertTrue(camera.microphoneManager.isMuted)
        val front = camera.isFrontCamera
        activity.binding.btWebCam.performClick()
        assertEquals(!front, camera.isFrontCamera)
        // the shield's picture is no longer one the phone can decode: the placeholder is drawn instead
        activity.viewModel.settings!!.shield = undecodableShield(app.cacheDir)
        // Compared by reference: the shield click must install a new filter object rather than
        // change the old one.
        val before = activity.viewModel.filter.value
        activity.binding.btShield.performClick()
        idleUntil { activity.viewModel.filter.value !== before }
        assertTrue(activity.viewModel.filter.value !== before)
        val size = activity.viewModel.previewSize
        // The placeholder's width follows the preview as shown: in portrait it matches the
        // preview's height, otherwise its width. For example, a size of 640 by 480 in portrait
        // expects 480.
        assertEquals(if (activity.viewModel.portrait) size.height else size.width, activity.viewModel.filter.value!!.content.image.width)
    }

    @Test
    fun withNoPlatformTheCameraIsRecordedToTheFeed() {
        val activity = open(emptyList())

        // the countdown shows 5 and records after five seconds
        assertEquals("5", activity.viewModel.durationText.value)
        // Timeline: at 4 s it is still counting down, by 6 s it is recording, and 4 s more pass
        // before back, so about five seconds are recorded.
        ShadowLooper.idleMainLooper(4L, TimeUnit.SECONDS)
        assertEquals(false, activity.cameraHelper!!.isRecording)
        ShadowLooper.idleMainLooper(2L, TimeUnit.SECONDS)
        assertTrue(activity.cameraHelper!!.isRecording)
        ShadowLooper.idleMainLooper(4L, TimeUnit.SECONDS)
        // Back stops the recording and finishes. Waiting on isFinishing lets the record be written
        // before the store is read.
        activity.onBackPressed()
        idleUntil { activity.isFinishing }

        val records = records()
        assertEquals(1, records.size)
        assertTrue(File(records[0].path).exists())
        // Whether or not a record is kept, leaving goes to MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aCameraRecordingUnderThreeSecondsIsNotKept() {
        val activity = open(emptyList())
        // Seven seconds is five of countdown and about two of recording, under the three seconds
        // the test name sets. No record is stored.
        ShadowLooper.idleMainLooper(7L, TimeUnit.SECONDS)
        activity.onBackPressed()
        idleUntil { activity.isFinishing }

        assertEquals(0, records().size)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * runBlocking waits for getRecords. The cast fails the test if the repository returns anything
     * other than Resource.Success.
     */
    private fun records() = runBlocking { (koin.get<RecordRepository>().getRecords() as Resource.Success).data }
}
