/*
 * Robolectric tests drive LiveActivity through its data-bound home screen. They check four things:
 * each streaming platform row shows its signed-in user, the Facebook and Twitch rows start their
 * sign-in flows, the custom RTMP address is checked before it is stored, and free users can keep
 * one platform while paid users can keep several. Each test opens the activity with open() and
 * reads and writes the same Koin stores the activity uses. Purchases are granted through
 * StubPurchases before open() so the activity sees them from setup onward.
 */
package com.lanmetec.mobistream.ui.live

import com.lanmetec.mobistream.idleUntil
import com.lanmetec.mobistream.WebApiStandIn
import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import app.live.LiveLoginCallback
import app.twitch.contract.ConfigStore
import app.twitch.contract.SettingsStore
import app.twitch.contract.TwRepository
import app.ui.binding.HomeScreenBinding
import app.ui.binding.NameInputBinding
import app.ui.dialog.EditTextDialog
import app.ui.dialog.offer.OffersDialog
import com.android.billingclient.api.StubPurchases
import com.facebook.AccessToken
import com.facebook.Profile
import com.facebook.login.LoginResult
import com.lanmetec.mobistream.ui.config.ConfigActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import screenrecorder.screenmirroring.R
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class LiveActivityTest {
    /**
     * Used to resolve string resources for the expected texts.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The rule annotation goes on the getter because JUnit only finds rules on public fields or
     * methods, and a Kotlin property is neither by itself.
     */
    @get:Rule
    val web = WebApiStandIn()

    /**
     * Looks up T by class in the global Koin context, so the test and the activity share the same
     * store instances; Koin must already be started when this is called.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get(T::class)

    /**
     * The main looper is paused under Robolectric, so posted work runs only here; this runs every
     * task due now and no delayed ones.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup() takes the activity through create, start, resume and visible, and the idle flushes
     * work those steps posted.
     */
    private fun open(): Pair<LiveActivity, HomeScreenBinding> {
        val activity = Robolectric.buildActivity(LiveActivity::class.java).setup().get()
        idle()
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // Data binding tags the inflated root with its binding, so the test gets the very binding
        // the activity updates rather than a new inflation.
        return activity to root.getTag(R.id.dataBinding) as HomeScreenBinding
    }


    /**
     * Stores are filled and the purchase granted before open(), so the rows are filled from stored
     * state at setup rather than from a fresh sign-in.
     */
    @Test
    fun eachPlatformShowsItsSignedInUser() {
        // what earlier sign-ins kept: YouTube's channel, the custom address
        koin<ConfigStore>().apply { channelVerified = true; channelTitle = "My channel"; channelPictureUrl = "http://img/ch.png" }
        koin<SettingsStore>().customRtmpUrl = "rtmp://127.0.0.1/live/key"
        // the custom address is a paid user's
        StubPurchases.grant("com.1month")
        val (activity, binding) = open()

        // The footer row shows the stored YouTube channel title, and the description row shows the
        // custom address only because the user is paid.
        assertEquals("My channel", binding.footerText.text.toString())
        assertEquals("rtmp://127.0.0.1/live/key", binding.descriptionText.text.toString())

        // Facebook: the login result comes in where the SDK would hand it, then the profile
        Profile.setCurrentProfile(Profile("42", "Ann", null, "Lee", "Ann Lee", null))
        LiveLoginCallback(activity).onSuccess(LoginResult(
            AccessToken("tok", "app", "42", listOf("publish_video"), null, null, null, Date(), Date(), Date()),
            null, setOf("publish_video"), emptySet()))
        // idleFor advances the clock by 400 ms, which also runs delayed tasks that a plain idle()
        // would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        assertEquals("Ann Lee", binding.headerText.text.toString())
        // The picture URL only has to be present; its value comes from the profile lookup and is
        // not checked.
        assertNotNull(activity.viewModel.pictureUrlLive.value)
    }

    @Test
    fun theFacebookRowStartsFacebooksSignIn() {
        val (activity, binding) = open()

        binding.headerView.performClick()
        idle()
        // A click on the header row starts the Facebook SDK's own activity, read from the shadow's
        // queue of started activities.
        assertEquals(com.facebook.FacebookActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun twitchSignInSavesTheUserFromTheRedirectAndSignOutClearsIt() {
        val (activity, binding) = open()

        binding.endView.performClick()
        idle()
        // The Twitch row opens a dialog holding a WebView, and the test takes the latest dialog to
        // reach it.
        val web = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.browser)
        // the page redirects with the token, as Twitch would
        shadowOf(web).webViewClient.onPageFinished(web, "https://www.twitch.tv/#access_token=tw-token&scope=user_read")
        // The token is read from the URL fragment, and the user is then fetched off the main
        // thread, so the test waits for it before the UI idle.
        idleUntil { koin<TwRepository>().getTwitchUser() != null }
        idle()

        val user = koin<TwRepository>().getTwitchUser()!!
        assertEquals(user.displayName, binding.labelText.text.toString())
        // The saved token is exactly the access_token value from the redirect fragment, with the
        // scope parameter left out.
        assertEquals("tw-token", koin<TwRepository>().authToken)

        binding.recordImage.performClick()
        idle()
        // Robolectric does not click popup items, so the test calls the menu's listener directly
        // with the log-out item.
        shadowOf(org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()).onMenuItemClickListener
            .onMenuItemClick(org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().menu.findItem(R.id.action_log_out))
        idle()
        assertNull(koin<TwRepository>().getTwitchUser())
        // After sign-out the label falls back to the login_tw prompt text.
        assertEquals(app.getString(R.string.login_tw), binding.labelText.text.toString())
    }

    @Test
    fun theCustomAddressIsCheckedThenSaved() {
        StubPurchases.grant("com.1month")
        val (_, binding) = open()

        binding.startView.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as EditTextDialog
        val input: NameInputBinding = dialog.binding
        input.firstInput.setText("http://127.0.0.1/live")
        input.secondInput.setText("")
        // Submitting validates both fields synchronously, with no idle, and sets an error on each
        // bad one instead of saving.
        input.container.performClick()
        assertEquals(app.getString(R.string.enter_valid_rtmp), input.firstInput.error.toString())
        assertEquals(app.getString(R.string.enter_valid_key), input.secondInput.error.toString())
        // An http scheme and an empty key are both refused, so nothing is stored yet.
        assertNull(koin<SettingsStore>().customRtmpUrl)

        input.firstInput.setText("rtmps://127.0.0.1/live")
        input.secondInput.setText("key1")
        input.container.performClick()
        idle()
        assertEquals("rtmps://127.0.0.1/live/key1", koin<SettingsStore>().customRtmpUrl)
        assertEquals("rtmps://127.0.0.1/live/key1", binding.descriptionText.text.toString())
    }

    @Test
    fun aFreeUserPicksOnePlatformAndGoesOnToTheConfig() {
        val (activity, binding) = open()

        binding.switchFirst.performClick()
        // For a free user the first switch keeps Facebook, and a second pick opens the offers
        // dialog instead of being added.
        binding.switchThird.performClick()
        idle()
        // the second opens the offers
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("OFFER_DIALOG") as? OffersDialog)

        binding.titleText.performClick()
        idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ConfigActivity::class.java.name, started.component!!.className)
        // The config screen gets the chosen platforms as an integer list of Platform ordinals,
        // here only Facebook's.
        assertEquals(arrayListOf(Platform.FB.ordinal), started.getIntegerArrayListExtra("platforms"))
    }

    @Test
    fun aPaidUserPicksSeveralPlatforms() {
        StubPurchases.grant("com.1month")
        val (activity, binding) = open()

        binding.switchFirst.performClick()
        binding.switchThird.performClick()
        binding.titleText.performClick()
        idle()

        // A paid user gets no offers dialog, and both picks are passed on in switch order,
        // Facebook then Twitch.
        assertNull(activity.supportFragmentManager.findFragmentByTag("OFFER_DIALOG"))
        assertEquals(arrayListOf(Platform.FB.ordinal, Platform.TW.ordinal),
            shadowOf(activity).nextStartedActivity.getIntegerArrayListExtra("platforms"))
    }
}
