package com.lanmetec.mobistream.ui.broadcast

import com.lanmetec.mobistream.assumeRecordStoreLoads
import com.lanmetec.mobistream.idleUntil
import com.lanmetec.mobistream.undecodableShield
import com.lanmetec.mobistream.useLocalIngest
import com.lanmetec.mobistream.useLocalServer
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import app.config.handlers.BroadcastConfig
import app.data.Resource
import app.overlay.model.OverlayItem
import app.twitch.contract.ChannelSource
import app.twitch.contract.RecordRepository
import app.twitch.contract.SettingsStore
import app.twitch.contract.TwRepository
import app.ui.broadcast.RecordingFragment
import app.ui.binding.AbstractTextPairBinding
import app.ui.binding.CardControlsBinding
import app.ui.binding.ControlsBindingImpl
import app.ui.binding.BroadcastStartBaseBinding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.broadcast.ResultDialog
import com.facebook.AccessToken
import com.lanmetec.mobistream.services.RecordService
import com.lanmetec.mobistream.ui.info.InfoActivity
import com.lanmetec.mobistream.ui.live.Platform
import kotlinx.coroutines.runBlocking
import com.lanmetec.mobistream.addH264Encoder
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWindowManagerImpl
import rtmp.standin.RtmpServer
import webapi.standin.WebApiServer
import screenrecorder.screenmirroring.R
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BroadcastActivityTest {

    private val ctx: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads whichever global context is current; it needs Koin started, and
     * tearDown stops it after every test.
     */
    private val koin get() = GlobalContext.get()

    // the web APIs and the RTMP ingest are the stand-ins on this machine; the custom address is on the latter
    private val rtmp = RtmpServer()
    private val web = WebApiServer(0, "{}", rtmp.port)

    /**
     * Set in setUp; later tests read its foreground notification and sound state.
     */
    private lateinit var service: RecordService

    @Before
    fun setUp() {
        service = phone()
        ctx.useLocalServer(web.port)
        ctx.useLocalIngest(rtmp.port)
        koin.get<SettingsStore>().customRtmpUrl = rtmp.url("live", "custom-key")
    }

    @After
    fun tearDown() {
        // Clears the Facebook token so that no test starts signed in because of the one before.
        AccessToken.setCurrentAccessToken(null)
        stopKoin()
        web.close()
        rtmp.close()
    }

    /**
     * The phone's part: an H.264 encoder, the system's binding to RecordService, and the Facebook SDK's
     * start from the manifest's app id (its init provider comes with a manifest merger).
     */
    private fun phone(): RecordService {
        @Suppress("DEPRECATION") com.facebook.FacebookSdk.sdkInitialize(ctx)
        addH264Encoder()
        val service = Robolectric.buildService(RecordService::class.java).create().get()
        // From here Robolectric hands this service's binder to any bindService call for
        // RecordService, so the activity binds to this same instance.
        shadowOf(ctx).setComponentNameAndServiceForBindService(ComponentName(ctx, RecordService::class.java), service.onBind(Intent()))
        return service
    }

    /**
     * gameSettings gets true when any platform is chosen and false for a plain recording.
     */
    private fun config(vararg platforms: Platform) = BroadcastConfig(platforms = platforms.toList(),
        settings = koin.get<ChannelSource>().gameSettings(platforms.isNotEmpty()), overlay = OverlayItem(0, "", "", "", false))

    private fun launch(config: BroadcastConfig, faceCam: Boolean = false) = Robolectric.buildActivity(BroadcastActivity::class.java,
        Intent(ctx, BroadcastActivity::class.java).putExtra("config", config).putExtra("face_cam", faceCam)).setup()

    private fun open(config: BroadcastConfig, faceCam: Boolean = false) = launch(config, faceCam).get()

    /** Start, the user's yes to the permissions it asks for, then the consent screen's answer. */
    private fun start(activity: BroadcastActivity) {
        ShadowLooper.idleMainLooper()
        shownPage<BroadcastStartBaseBinding>(activity).contentStart.performClick()
        val asked = shadowOf(activity).lastRequestedPermission
        shadowOf(ctx).grantPermissions(*asked.requestedPermissions)
        // Each zero in the results is PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        // The next activity started for a result is answered with RESULT_OK and an empty Intent.
        val consent = shadowOf(activity).peekNextStartedActivityForResult()
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, Intent())
    }

    /** The binding of the page (start or recording) that the screen shows. */
    private fun <T : ViewDataBinding> shownPage(activity: BroadcastActivity): T = DataBindingUtil.getBinding(
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView())!!

    /**
     * Only valid while the recording page is shown; on the start page the cast fails.
     */
    private fun controls(activity: BroadcastActivity): CardControlsBinding = shownPage(activity)

    /**
     * Gives the drawable resource id that the mark's ImageView was created from.
     */
    private fun shownMark(dialog: android.app.Dialog, id: Int) =
        shadowOf(dialog.findViewById<ImageView>(id).drawable).createdFromResId

    /**
     * Waits up to ten seconds for the container to hold RecordingFragment, and returns without
     * failing if it never does.
     */
    private fun recordingShown(activity: BroadcastActivity) =
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is RecordingFragment }

    private fun recordFor(seconds: Long, config: BroadcastConfig = config()): BroadcastActivity = recordingScreen(seconds, config).get()

    /** Opens the screen with no platform, starts, and lets it record for the given seconds; the stop that follows saves to the record store. */
    private fun recordingScreen(seconds: Long, config: BroadcastConfig = config()): ActivityController<BroadcastActivity> {
        // Skips the test wherever ObjectBox's native library can't load.
        assumeRecordStoreLoads()
        val screen = launch(config)
        start(screen.get())
        recordingShown(screen.get())
        // Advances the main looper's clock by the given seconds and runs what falls due, so the
        // recording lasts that long in simulated time.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)
        return screen
    }

    private fun stop(activity: BroadcastActivity) {
        // Clicks the stop card, then gives one second of looper time to the work it posts.
        controls(activity).stopCard.performClick()
        ShadowLooper.idleMainLooper(1L, TimeUnit.SECONDS)
    }

    /** The next of the started (or stopped) services' intents that goes to CameraService. */
    private fun toCameraService(next: () -> Intent?) =
        generateSequence(next).firstOrNull { it.component?.className == CameraService::class.java.name }

    /** The texts of the result dialog that is shown last. */
    private fun result(): AbstractTextPairBinding = DataBindingUtil.getBinding(
        ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /**
     * getRecords must answer Resource.Success; any other answer fails on the cast.
     */
    private fun records() = runBlocking { (koin.get<RecordRepository>().getRecords() as Resource.Success).data }

    @Test
    fun theCommunityWordOfTheStartPageOpensTheCommunityPage() {
        val activity = open(config())
        ShadowLooper.idleMainLooper()
        val legacy = shownPage<BroadcastStartBaseBinding>(activity).textLegacy
        val text = legacy.text as Spanned
        // Expects exactly one clickable span, and it must cover the stream_link_text string.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals(ctx.getString(R.string.stream_link_text), text.substring(text.getSpanStart(link), text.getSpanEnd(link)))

        link.onClick(legacy)
        val info = shadowOf(activity).nextStartedActivity
        assertEquals(InfoActivity::class.java.name, info.component!!.className)
        // The default is -1 so that a missing type extra fails instead of matching an ordinal.
        assertEquals(InfoActivity.InfoPage.COMMUNITY.ordinal, info.getIntExtra("type", -1))
    }

    @Test
    fun aScreenRecordingEndsAsARecordWithItsFile() {
        // Records for four seconds, which yields a record; the next test records for one second
        // and gets none.
        val activity = recordFor(4L)
        stop(activity)

        val records = records()
        assertEquals(1, records.size)
        assertTrue(File(records[0].path).exists())
        assertTrue(ShadowDialog.getLatestDialog() is ResultDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(ctx.getString(R.string.recording_saved), result().textSecondary.text.toString())
        // the gallery is pointed out in the message
        val message = result().textPrimary.text as Spanned
        // Expects exactly one bold span in the message, and it must cover the gallery string.
        val bold = message.getSpans(0, message.length, StyleSpan::class.java).single()
        assertEquals(ctx.getString(R.string.gallery), message.substring(message.getSpanStart(bold), message.getSpanEnd(bold)))
    }

    @Test
    fun aRecordingUnderThreeSecondsIsNotKeptAndShownFailed() {
        stop(recordFor(1L))

        // Nothing is written to the store, and the dialog's secondary text is error_saving.
        assertEquals(0, records().size)
        assertEquals(ctx.getString(R.string.error_saving), result().textSecondary.text.toString())
    }

    @Test
    fun signedInPlatformsAndTheCustomAddressAllReceiveTheStream() {
        // signed in to YouTube, Twitch and Facebook: the tokens and the user as the sign-ins keep them
        ctx.getSharedPreferences("${ctx.packageName}_preferences", Context.MODE_PRIVATE).edit()
            .putString("token", "yt-token").commit()
        val twitch = koin.get<TwRepository>()
        twitch.authToken = "tw-token"
        runBlocking { twitch.saveUser(twitch.getRemoteUserInfo("tw-token")!!) }
        // Sets Facebook's current token for user id 42 with the publish_video permission.
        AccessToken.setCurrentAccessToken(AccessToken("fb-token", "app", "42", listOf("publish_video"), null, null, null, null, null, null))
        val activity = open(config(Platform.YT, Platform.TW, Platform.FB, Platform.CUSTOM))
        start(activity)
        // Waits for four publishes, one per platform; idleUntil does not fail, so a shortfall only
        // shows in the checks below.
        idleUntil { rtmp.published.size == 4 }

        val dialog = activity.platformDialog!!
        for (mark in listOf(R.id.image_check_yt, R.id.image_check_tw, R.id.image_check_fb, R.id.image_check_rtmp)) {
            // Each platform's mark must be ic_platform_ok.
            assertEquals(R.drawable.ic_platform_ok, shownMark(dialog, mark))
        }
        // YouTube's created stream bound to its broadcast, Twitch's stream key, Facebook's live video, the custom address
        assertEquals(listOf("app", "live", "live2", "rtmp"), rtmp.published.map { it.substringBefore('/') }.sorted())
        // The custom address is published with its exact app and key.
        assertTrue("live/custom-key" in rtmp.published)
        recordingShown(activity)
        stop(activity)
        // stop ends the Facebook live video
        idleUntil { web.videoStatuses == listOf("VOD") }
        // Checked again because the wait above returns without failing.
        assertEquals(listOf("VOD"), web.videoStatuses)
    }

    @Test
    fun aFailedPlatformIsShownAndTheStreamGoesOnToTheOthersAndIsRecorded() {
        assumeRecordStoreLoads()
        // Turns saving on in the settings store; the record checked at the end depends on it.
        koin.get<SettingsStore>().setSaveEnabled(true)
        // Facebook, not signed in, gets no live video from the web API stand-in
        AccessToken.setCurrentAccessToken(null)
        val activity = open(config(Platform.FB, Platform.CUSTOM))
        start(activity)
        // Waits until the platform dialog shows its continue frame, which here comes with one
        // platform marked failed.
        idleUntil { activity.platformDialog?.findViewById<View>(R.id.frame_continue)?.isShown == true }
        val dialog = activity.platformDialog!!
        assertEquals(R.drawable.ic_platform_failed, shownMark(dialog, R.id.image_check_fb))
        assertEquals(R.drawable.ic_platform_ok, shownMark(dialog, R.id.image_check_rtmp))

        // Continuing publishes only the custom address, so Facebook's failure does not hold back
        // the others.
        dialog.findViewById<View>(R.id.frame_continue).performClick()
        idleUntil { "live/custom-key" in rtmp.published }
        assertEquals(listOf("live/custom-key"), rtmp.published)

        // recording is set, so the stream is kept as a file too
        recordingShown(activity)
        ShadowLooper.idleMainLooper(4L, TimeUnit.SECONDS)
        stop(activity)
        // single fails unless there is exactly one record.
        assertTrue(File(records().single().path).exists())
    }

    @Test
    fun aFaceCameraBroadcastShowsTheWindowAndSwitchCameraReachesIt() {
        val activity = open(config(), faceCam = true)
        start(activity)
        // The face camera adds the camera permission to those asked for at start.
        assertTrue("android.permission.CAMERA" in shadowOf(activity).lastRequestedPermission.requestedPermissions)
        recordingShown(activity)

        // the system runs CameraService with the intents that RecordService sends
        val window = Robolectric.buildService(CameraService::class.java, toCameraService(shadowOf(ctx)::getNextStartedService)).create().startCommand(0, 1)
        val faceCam = window.get()
        val windows = shadowOf(ctx.getSystemService(WindowManager::class.java)) as ShadowWindowManagerImpl
        // The face camera's view must be among the window manager's added views.
        assertTrue(faceCam.binding.root in windows.views)
        // A 640 x 480 surface change starts the preview, with the front camera first.
        faceCam.surfaceChanged(faceCam.binding.glView.holder, 0, 640, 480)
        assertTrue(faceCam.cameraStreamer!!.isOnPreview)
        assertTrue(faceCam.cameraStreamer!!.isFrontCamera)

        controls(activity).cameraCard.performClick()
        // The camera card sends a second intent; delivered with start id 2, it switches to the
        // back camera.
        window.withIntent(toCameraService(shadowOf(ctx)::getNextStartedService)).startCommand(0, 2)
        assertFalse(faceCam.cameraStreamer!!.isFrontCamera)

        ShadowLooper.idleMainLooper(4L, TimeUnit.SECONDS)
        stop(activity)
        // Stopping the recording also stops CameraService.
        assertTrue(toCameraService(shadowOf(ctx)::getNextStoppedService) != null)
    }

    @Test
    fun theNotificationShieldsMutesAndStops() {
        // the shield's picture is no longer one the phone can decode: the placeholder is streamed instead
        val cards = controls(recordFor(4L, config().apply { shield = undecodableShield(ctx.cacheDir) })) as ControlsBindingImpl
        val shown = shadowOf(ctx.getSystemService(NotificationManager::class.java))
        // Takes the first two actions of the last foreground notification, shield and sound; the
        // third, read later, stops the recording.
        val (shield, sound) = shadowOf(service).lastForegroundNotification.actions
        assertEquals(ctx.getString(R.string.shield_on), shield.title.toString())
        assertEquals(ctx.getString(R.string.mute), sound.title.toString())

        shield.actionIntent.send()
        ShadowLooper.idleMainLooper()
        // The updated notification is read by its id, 98, from the notification manager rather
        // than from the foreground record.
        assertEquals(ctx.getString(R.string.shield_off), shown.getNotification(98).actions[0].title.toString())
        sound.actionIntent.send()
        ShadowLooper.idleMainLooper()
        assertEquals(ctx.getString(R.string.unmute), shown.getNotification(98).actions[1].title.toString())
        // the recording screen's cards show the same states
        assertEquals(ctx.getString(R.string.shield_on), cards.shieldLabel.text.toString())
        // After the mute, the sound card reads sound_off while the notification's action reads
        // unmute.
        assertEquals(ctx.getString(R.string.sound_off), cards.soundLabel.text.toString())

        // The third action stops the recording: one record is saved and the service leaves the
        // foreground.
        shown.getNotification(98).actions[2].actionIntent.send()
        ShadowLooper.idleMainLooper(1L, TimeUnit.SECONDS)
        assertEquals(1, records().size)
        assertTrue(shadowOf(service).isForegroundStopped)
        // the next recording starts with sound
        assertEquals(true, service.getSoundState().value)
    }

    @Test
    fun aRecordingStoppedFromTheNotificationAfterLeavingTheScreenIsSaved() {
        // Home, then the recording screen is closed while the service records on: the screen and its pages let go of it
        recordingScreen(4L).pause().stop().destroy()
        // No ServiceConnection is left bound once the screen is destroyed, though the service
        // keeps recording.
        assertEquals(emptyList<ServiceConnection>(), shadowOf(ctx).boundServiceConnections)

        // With no screen left, the notification's third action stops the recording.
        shadowOf(ctx.getSystemService(NotificationManager::class.java)).getNotification(98).actions[2].actionIntent.send()
        // no screen is left to take the result, so the store is read once it has the record
        idleUntil { records().isNotEmpty() }

        assertTrue(File(records().single().path).exists())
    }
}
