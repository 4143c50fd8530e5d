/*
 * Drives DefaultYtRepository against a MockWebServer whose dispatcher records each request and
 * answers by path, with both Retrofit clients and the repository's preferences taken from WebApis.
 * The tests check the order and bodies of the YouTube calls that yield an ingest URL, and how HTTP
 * and network failures reach the caller. They also check that the repository's stored flags and
 * strings read back what was written.
 */
package app.repository

import android.app.Application
import app.data.Resource
import app.data.api.UserInfoApi
import app.data.api.YouTubeApi
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YtRepositoryTest {

    private val server = MockWebServer()
    private val apis = WebApis(RuntimeEnvironment.getApplication(), server)
    private val repository = DefaultYtRepository(
        apis.create(YouTubeApi::class.java, "https://www.googleapis.com/youtube/v3/"),
        apis.create(UserInfoApi::class.java, "https://www.googleapis.com/"),
        apis.preferences, apis.app)
    /**
     * Written on MockWebServer's threads and read on the test thread, hence a thread-safe list;
     * each entry is the path without its query, paired with the request body.
     */
    private val requests = CopyOnWriteArrayList<Pair<String, String>>()

    @After
    fun tearDown() = server.shutdown()

    private fun answer(code: Int = 200) {
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Recorded before the status check, so refused requests are listed too.
                requests += request.path.substringBefore('?') to request.body.readUtf8()
                if (code != 200) return MockResponse().setResponseCode(code)
                // Query strings are cut off, so both the routing and the recorded paths ignore
                // parameters.
                return when (request.path.substringBefore('?')) {
                    "/youtube/v3/liveStreams" -> MockResponse().setBody(
                        """{"id":"s1","cdn":{"ingestionInfo":{"streamName":"key-1","ingestionAddress":"rtmp://127.0.0.1/live2"}}}""")
                    else -> MockResponse().setBody("""{"id":"b1"}""")
                }
            }
        })
    }

    @Test
    fun aBroadcastIsCreatedBoundAndItsIngestUrlGiven() = runBlocking {
        answer()
        apis.preferences.edit().putString("token", "tok").commit()

        val url = repository.fetchStreamUrl("Title", "About")

        assertEquals("rtmp://127.0.0.1/live2/key-1", (url as Resource.Success).data)
        // The broadcast and stream inserts are compared as a set, so they may come in either
        // order, but the bind must be the third request.
        assertEquals(setOf("/youtube/v3/liveBroadcasts", "/youtube/v3/liveStreams"), requests.take(2).map { it.first }.toSet())
        assertEquals("/youtube/v3/liveBroadcasts/bind", requests[2].first)
        val broadcast = requests.first { it.first == "/youtube/v3/liveBroadcasts" }.second
        // Only the prefix is compared, so the scheduledStartTime value is left unchecked.
        assertTrue(broadcast, broadcast.startsWith("{\"snippet\":{\"title\":\"Title\",\"description\":\"About\",\"scheduledStartTime\":"))
    }

    @Test
    fun aRefusedChannelReachesTheCallerAsItsHttpError() = runBlocking {
        // Every request gets 403: fetchStreamUrl lets the HttpException through, while
        // createStream wraps it in Resource.Error.
        answer(403)
        try {
            repository.fetchStreamUrl("Title", "About")
            fail("no HttpException")
        } catch (e: HttpException) {
            assertEquals(403, e.code())
        }
        assertTrue((repository.createStream("Title", "About") as Resource.Error).exception is HttpException)
    }

    @Test
    fun anInsertCutOffByTheNetworkIsAnError() = runBlocking {
        server.setDispatcher(object : Dispatcher() {
            // The connection drops before any response, and fetchStreamUrl returns Resource.Error
            // for that instead of throwing as it does for an HTTP status.
            override fun dispatch(request: RecordedRequest) = MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
        })
        apis.preferences.edit().putString("token", "tok").commit()

        assertTrue(repository.fetchStreamUrl("Title", "About") is Resource.Error)
    }

    @Test
    fun eachValueIsReadUnderTheNameItIsWrittenUnder() {
        // Defaults before any write are streaming enabled, not logged in and channel not verified;
        // channelVerified is never written, so it is still false at the end.
        assertTrue(repository.liveStreamingEnabled)
        assertFalse(repository.loggedIn)
        assertFalse(repository.channelVerified)

        repository.channelTitle = "My channel"
        repository.channelPictureUrl = "http://img/pic.png"
        repository.loggedIn = true
        repository.liveStreamingEnabled = false

        assertEquals("My channel", repository.channelTitle)
        assertEquals("http://img/pic.png", repository.channelPictureUrl)
        assertTrue(repository.loggedIn)
        assertFalse(repository.liveStreamingEnabled)
        assertFalse(repository.channelVerified)
    }
}
