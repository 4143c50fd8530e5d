/*
 * Runs LiveViewModel over the real YouTube, Twitch and cache repositories, with HTTP calls served
 * by a MockWebServer. Tests set repository fields directly to put sign-in state in place, then
 * read the view model's LiveData and one-shot events. They cover platform picking with and without
 * multi-select and the YouTube live-streaming check. They also cover fetching the Twitch user from
 * a token and signing out of each platform.
 */
package app.live

import android.app.Application
import app.data.api.ChannelApi
import app.data.api.UserInfoApi
import app.data.api.YouTubeApi
import app.repository.DefaultCacheRepository
import app.repository.DefaultTwRepository
import app.repository.DefaultYtRepository
import app.repository.WebApis
import app.ui.sheet.OneShotEvent
import com.lanmetec.mobistream.idleUntil
import com.lanmetec.mobistream.ui.live.Platform
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveViewModelTest {

    private val server = MockWebServer()
    private val apis = WebApis(RuntimeEnvironment.getApplication(), server)
    private val ytRepository = DefaultYtRepository(
        apis.create(YouTubeApi::class.java, "https://www.googleapis.com/youtube/v3/"),
        apis.create(UserInfoApi::class.java, "https://www.googleapis.com/"), apis.preferences, apis.app)
    private val twRepository = DefaultTwRepository(
        apis.create(ChannelApi::class.java, "https://api.twitch.tv/helix/"), apis.preferences, apis.app)
    private val cacheRepository = DefaultCacheRepository(apis.app, apis.preferences)
    private val viewModel = LiveViewModel(ytRepository, twRepository, cacheRepository)

    @After
    fun tearDown() = server.shutdown()

    private fun <T> OneShotEvent<T>?.taken() = this?.getContentIfNotHandled()

    @Test
    fun aFreeUserPicksOnePlatformAndASecondAsksForTheOffers() {
        // Without multi-select the first pick stays, and a second pick posts a tab change event
        // carrying 1.
        viewModel.setMultiSelect(false)

        viewModel.togglePlatform(true, Platform.FB)
        viewModel.togglePlatform(true, Platform.TW)

        assertEquals(listOf(Platform.FB), viewModel.selectedPlatformsLive.value)
        assertEquals(1, viewModel.tabChangeEventLive.value.taken())
    }

    @Test
    fun aPaidUserPicksSeveralPlatforms() {
        viewModel.setMultiSelect(true)

        viewModel.togglePlatform(true, Platform.FB)
        viewModel.togglePlatform(true, Platform.TW)
        viewModel.togglePlatform(true, Platform.CUSTOM)

        assertEquals(listOf(Platform.FB, Platform.TW, Platform.CUSTOM), viewModel.selectedPlatformsLive.value)
        // With multi-select no tab change event is posted, so the LiveData stays null.
        assertNull(viewModel.tabChangeEventLive.value)
    }

    @Test
    fun youTubeCanBePickedOnlyOnceItsChannelMayStreamLive() {
        viewModel.setMultiSelect(true)
        // Signed in but not allowed to stream live: picking YouTube is refused and an unauthorized
        // event is posted.
        ytRepository.loggedIn = true
        ytRepository.liveStreamingEnabled = false

        viewModel.togglePlatform(true, Platform.YT)

        assertEquals(emptyList<Platform>(), viewModel.selectedPlatformsLive.value)
        assertEquals(Unit, viewModel.unauthorizedEventLive.value.taken())

        ytRepository.liveStreamingEnabled = true
        viewModel.togglePlatform(true, Platform.YT)
        assertEquals(listOf(Platform.YT), viewModel.selectedPlatformsLive.value)
    }

    @Test
    fun theTwitchTokenGivesTheSignedInUserAndSignOutClearsIt() {
        server.enqueue(MockResponse().setBody(
            """{"data":[{"id":"41","login":"ann","display_name":"Ann","profile_image_url":"http://img/ann.png","email":"a@b"}]}"""))

        // The fetch runs asynchronously; idleUntil waits for the display name to arrive.
        viewModel.fetchTwInfo("tok", true)

        idleUntil { viewModel.twDisplayNameLive.value != null }
        assertEquals("Ann", viewModel.twDisplayNameLive.value)
        assertEquals("http://img/ann.png", viewModel.twPictureUrlLive.value)
        // Token and user are kept in the repository as well as shown through the view model.
        assertEquals("tok", twRepository.authToken)
        assertEquals("Ann", twRepository.getTwitchUser()!!.displayName)

        viewModel.logout(Platform.TW)

        assertNull(viewModel.twDisplayNameLive.value)
        assertNull(twRepository.getTwitchUser())
        // the sign-in page's cookies go with it
        assertEquals(Unit, viewModel.logoutEventLive.value.taken())
    }

    @Test
    fun signingOutOfYouTubeAndTheCustomServerClearsWhatEachKept() {
        cacheRepository.customRtmpUrl = "rtmp://127.0.0.1/live/key"
        ytRepository.channelVerified = true
        ytRepository.loggedIn = true
        ytRepository.channelTitle = "My channel"
        ytRepository.channelPictureUrl = "http://img/channel.png"
        // Copies the repository's channel title and picture into the LiveData.
        viewModel.restoreYouTubeSession()
        assertEquals("My channel", viewModel.ytChannelTitleLive.value)
        assertEquals("http://img/channel.png", viewModel.ytPictureUrlLive.value)

        // Each sign-out clears only its own platform's state: the custom URL and name, then the
        // YouTube flags and title.
        viewModel.logout(Platform.CUSTOM)
        viewModel.logout(Platform.YT)

        assertNull(cacheRepository.customRtmpUrl)
        assertNull(viewModel.thirdPartyNameLive.value)
        assertFalse(ytRepository.channelVerified)
        assertFalse(ytRepository.loggedIn)
        assertNull(viewModel.ytChannelTitleLive.value)
        // with the session gone, asking for YouTube opens its sign-in
        viewModel.requireLogin()
        assertTrue(viewModel.unauthorizedEventLive.value.taken() == Unit)
    }
}
