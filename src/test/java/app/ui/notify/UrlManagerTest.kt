package app.ui.notify

import android.app.Application
import app.config.handlers.BroadcastConfig
import app.data.api.BroadcastApi
import app.data.api.ChannelApi
import app.data.api.UserInfoApi
import app.data.api.YouTubeApi
import app.data.common.UserProfile
import app.overlay.model.OverlayItem
import app.repository.DefaultCacheRepository
import app.repository.DefaultTwRepository
import app.repository.DefaultYtRepository
import app.repository.WebApis
import com.lanmetec.mobistream.idleUntil
import com.lanmetec.mobistream.ui.live.Platform
import com.lanmetec.mobistream.useLocalIngest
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
import rtmp.standin.RtmpServer
import java.util.Collections
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UrlManagerTest {

    private val web = MockWebServer()
    private val rtmp = RtmpServer()
    private val apis = WebApis(RuntimeEnvironment.getApplication(), web)
    private val twitch = DefaultTwRepository(
        apis.create(ChannelApi::class.java, "https://api.twitch.tv/helix/"), apis.preferences, apis.app)
    private val cache = DefaultCacheRepository(apis.app, apis.preferences)
    private val manager = UrlManager(
        apis.app,
        apis.create(BroadcastApi::class.java, "https://graph.facebook.com/"),
        twitch,
        DefaultYtRepository(
            apis.create(YouTubeApi::class.java, "https://www.googleapis.com/youtube/v3/"),
            apis.create(UserInfoApi::class.java, "https://www.googleapis.com/"),
            apis.preferences, apis.app),
        cache
    )

    @After
    fun tearDown() {
        web.shutdown()
        rtmp.close()
    }

    private fun fetch(vararg platforms: Platform): Map<Platform, String?> {
        manager.platforms = BroadcastConfig(
            platforms = platforms.toList(), name = "My stream", settings = emptyList(),
            overlay = OverlayItem(0, "", "", "", false))
        // Callbacks can come from other threads, hence the synchronized map; because it is keyed
        // by platform, a platform passed twice would keep the size below the count until idleUntil
        // gives up after ten seconds.
        val results = Collections.synchronizedMap(HashMap<Platform, String?>())
        manager.fetchUrls(platforms.toList()) { url, platform -> results[platform] = url }
        // idleUntil does not fail on timeout, so a missing answer only shows in the assertions
        // that follow.
        idleUntil { results.size == platforms.size }
        return results
    }

    @Test
    fun eachPlatformGetsItsIngestAddress() {
        cache.customRtmpUrl = rtmp.url("live", "custom-key")
        apis.app.useLocalIngest(rtmp.port)
        twitch.authToken = "tok"
        twitch.saveUser(UserProfile("41", "ann", "Ann", "", ""))
        // Enqueued responses are served in order: the first request gets the stream key, the
        // second a 204.
        web.enqueue(MockResponse().setBody("""{"data":[{"stream_key":"live_41_abc"}]}"""))
        web.enqueue(MockResponse().setResponseCode(204))

        val urls = fetch(Platform.CUSTOM, Platform.TW)

        assertEquals(rtmp.url("live", "custom-key"), urls[Platform.CUSTOM])
        // Only the custom address's app name, live, is seen connected on the RTMP server.
        assertEquals(listOf("live"), rtmp.connected)
        // Twitch's ingest host, which the code names, on this machine as the setting asks
        assertEquals(rtmp.url("app", "live_41_abc"), urls[Platform.TW])
        // The stream key is requested with the saved user's id, 41.
        assertEquals("/helix/streams/key?broadcaster_id=41", web.takeRequest(1, TimeUnit.SECONDS)!!.path)
        // The channel gets the broadcast's title before the address is handed on.
        assertTrue(web.takeRequest(1, TimeUnit.SECONDS)!!.body.readUtf8().contains("My stream"))
    }

    @Test
    fun aCustomAddressThatDoesNotAnswerFails() {
        val port = rtmp.port
        // The server is closed before fetching, so nothing listens on the port the custom address
        // names.
        rtmp.close()
        cache.customRtmpUrl = "rtmp://127.0.0.1:$port/live/key"

        // The callback still answers, giving null for the platform.
        assertEquals(mapOf(Platform.CUSTOM to null), fetch(Platform.CUSTOM))
    }
}
