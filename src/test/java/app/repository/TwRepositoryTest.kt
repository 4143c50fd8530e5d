/*
 * Tests DefaultTwRepository's Twitch Helix calls against a MockWebServer, checking the path,
 * headers and body it sends and what it keeps. The token and saved user are repository state.
 * fetchRtmpUrl and updateChannel use both, sending the saved user's id as broadcaster_id, so tests
 * set authToken and call saveUser first.
 */
package app.repository

import android.app.Application
import app.data.Resource
import app.data.api.ChannelApi
import app.data.common.UserProfile
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import screenrecorder.screenmirroring.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TwRepositoryTest {

    private val server = MockWebServer()
    private val apis = WebApis(RuntimeEnvironment.getApplication(), server)
    private val repository = DefaultTwRepository(
        apis.create(ChannelApi::class.java, "https://api.twitch.tv/helix/"), apis.preferences, apis.app)
    /**
     * Read from resources so the header check follows the app's configured id.
     */
    private val clientId = apis.app.getString(R.string.twitch_client_id)

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun theUserOfTheTokenIsFetchedAndKept() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"data":[{"id":"41","login":"ann","display_name":"Ann","profile_image_url":"http://img/ann.png","email":"a@b"}]}"""))

        // Fetching alone doesn't keep the user; saveUser does.
        val user = repository.getRemoteUserInfo("tok")!!
        repository.saveUser(user)

        val request = server.takeRequest()
        assertEquals("/helix/users", request.path)
        // The token goes in a Bearer header alongside the app's client id.
        assertEquals("Bearer tok", request.getHeader("Authorization"))
        assertEquals(clientId, request.getHeader("Client-Id"))
        assertEquals("Ann", repository.getTwitchUser()!!.displayName)
        assertEquals("http://img/ann.png", repository.getTwitchUser()!!.imageUrl)
    }

    @Test
    fun theStreamKeyOfTheSavedUserMakesTheIngestUrl() = runBlocking {
        repository.authToken = "tok"
        repository.saveUser(UserProfile("41", "ann", "Ann", "", ""))
        server.enqueue(MockResponse().setBody("""{"data":[{"stream_key":"live_41_abc"}]}"""))

        val url = repository.fetchRtmpUrl()

        // The saved user's id, 41, becomes the broadcaster_id query.
        assertEquals("/helix/streams/key?broadcaster_id=41", server.takeRequest().path)
        // The returned key is appended to the fixed ingest base.
        assertEquals("rtmp://live.twitch.tv/app/live_41_abc", (url as Resource.Success).data)
    }

    @Test
    fun withoutTokenOrUserNoKeyIsAsked() = runBlocking {
        // Nothing is enqueued; both calls must fail before making a request.
        val noToken = repository.fetchRtmpUrl()
        repository.authToken = "tok"
        val noUser = repository.fetchRtmpUrl()

        // A missing token surfaces as NullPointerException and a missing user as
        // NoSuchElementException, both wrapped in Resource.Error rather than thrown.
        assertTrue((noToken as Resource.Error).exception is NullPointerException)
        assertTrue((noUser as Resource.Error).exception is NoSuchElementException)
        assertEquals(0, server.requestCount)
    }

    @Test
    fun theChannelUpdateSendsTitleAndGame() = runBlocking {
        repository.authToken = "tok"
        repository.saveUser(UserProfile("41", "ann", "Ann", "", ""))
        server.enqueue(MockResponse().setResponseCode(204))

        repository.updateChannel("My stream", "509658")

        val request = server.takeRequest()
        assertEquals("PATCH", request.method)
        assertEquals("/helix/channels?broadcaster_id=41", request.path)
        // Compared as a string, so field order matters; the language goes out as en though none
        // was passed.
        assertEquals("""{"game_id":"509658","title":"My stream","broadcaster_language":"en"}""", request.body.readUtf8())
    }
}
