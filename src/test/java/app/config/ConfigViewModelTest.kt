/*
 * Drives ConfigViewModel against real repositories whose HTTP calls go to a MockWebServer. Each
 * view model gets three tab configs sharing one quality option set, and its selected item is
 * seeded from currentItem. The tests cover the paid gate on tab 2 and the saving of a tab's edits
 * to the cache on Start, along with the event each tab raises. They also check that games load
 * once from the server, with the bundled list as the fallback.
 */
package app.config

import android.app.Application
import app.config.handlers.BroadcastConfig
import app.config.handlers.ConfigViewModel
import app.config.handlers.loadGames
import app.data.api.GamesApi
import app.data.common.Game
import app.repository.DefaultCacheRepository
import app.repository.DefaultGamesRepository
import app.repository.DefaultOverlaysRepository
import app.repository.WebApis
import app.settings.option.IntOption
import app.settings.option.OptionSet
import app.twitch.contract.ChannelSource
import app.ui.sheet.OneShotEvent
import com.lanmetec.mobistream.idleUntil
import com.lanmetec.mobistream.ui.live.Platform
import com.lanmetec.mobistream.ui.settings.entities.RoundCornersType
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigViewModelTest {

    private val server = MockWebServer()
    private val apis = WebApis(RuntimeEnvironment.getApplication(), server)
    private val games = DefaultGamesRepository(apis.create(GamesApi::class.java, "http://203.0.113.10:6921"), apis.app)
    private val overlays = DefaultOverlaysRepository(apis.app)
    private val cache = DefaultCacheRepository(apis.app, apis.preferences)

    /** One option set per tab; the screen's own sets need the camera. */
    private val settings = object : ChannelSource {
        // Every tab gets the same two-option set, so a test can change selected and read the
        // option values back predictably.
        private fun quality() = listOf(OptionSet("Quality", 0, RoundCornersType.ALL, listOf(IntOption("low", 1), IntOption("high", 2))))
        override fun cameraSettings(liveOnly: Boolean) = quality()
        override fun gameSettings(liveOnly: Boolean) = quality()
        override fun screenSettings(b: Boolean) = quality()
    }

    /**
     * tabItems must be filled before selectedItemData is set from currentItem.
     */
    private fun newViewModel() = ConfigViewModel(games, overlays, cache, settings, apis.app).apply {
        tabItems = arrayListOf(config(), config(), config())
        selectedItemData.value = currentItem
    }

    /**
     * Each call builds a new config, so the three tabs are separate objects that assertSame can
     * tell apart.
     */
    private fun config() = BroadcastConfig(
        platforms = listOf(Platform.TW), settings = settings.gameSettings(true), overlay = overlays.getOverlay(0))

    private val viewModel = newViewModel()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Reads an event's content once; null when no event was posted or it was already handled.
     */
    private fun <T> OneShotEvent<T>?.taken() = this?.getContentIfNotHandled()

    @Test
    fun theFaceCameraTabIsRefusedToAFreeUserAndOpensAfterAPurchase() {
        // Unconfirmed, selecting tab 2 keeps tab 0 and posts a reset event instead.
        viewModel.setConfirmed(false)

        viewModel.selectTab(2)

        assertEquals(0, viewModel.selectedTab.value)
        assertEquals(Unit, viewModel.resetResult.value.taken())

        // the purchase result (872) or the overlay screen's was_purchased_result
        viewModel.setConfirmed(true)
        viewModel.selectTab(2)

        assertEquals(2, viewModel.selectedTab.value)
        assertSame(viewModel.tabItems[2], viewModel.selectedItem.value)
    }

    @Test
    fun startSavesTheTabsConfigAndAsksForItsScreen() {
        viewModel.setConfirmed(true)
        viewModel.selectTab(1)
        viewModel.currentItem!!.apply {
            name = "Evening stream"
            description = "Chess openings"
            game = Game("7", "Chess", "Chess", null, "743")
            // Picks the second option, whose value is 2, checked again after the reload.
            settings[0].selected = 1
        }

        viewModel.onStartClick()

        // tab 1 is the camera: its config goes to the camera screen
        assertSame(viewModel.tabItems[1], viewModel.itemResult.value.taken())
        // reopening the screen shows what was saved for the tab
        idleUntil { cache.loadConfigs(true)[1] != null }
        val saved = cache.loadConfigs(true)[1]!!
        assertEquals("Evening stream", saved.name)
        assertEquals("Chess openings", saved.description)
        assertEquals("743", saved.game!!.twitchId)
        assertEquals(1, saved.settings[0].selected)
        assertEquals(2, (saved.settings[0].options[1] as IntOption).value)

        // tab 0 is the screen broadcast, tab 2 the screen with the face camera
        viewModel.selectTab(0)
        viewModel.onStartClick()
        // The pair's Boolean is false for tab 0 and true for tab 2.
        assertEquals(false, viewModel.toggleResult.value.taken()!!.second)
        viewModel.selectTab(2)
        viewModel.onStartClick()
        assertEquals(true, viewModel.toggleResult.value.taken()!!.second)
    }

    @Test
    fun theGamesLoadOnceFromTheServerOrElseFromTheBundledList() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"resultsCount":1,"results":[{"id":"7","name":"Chess","twich":"Chess","image":"","twitchId":"743"}]}"""))

        // Only one response is queued, and the expected list holds just that game, so the second
        // load must not end in the bundled list.
        viewModel.loadGames()
        // a rotation runs it again on the same view model
        viewModel.loadGames()
        viewModel.onGameClick()

        assertEquals(listOf("Chess"), viewModel.gamesResult.value.taken()!!.map { it.name })

        // A 500 makes the repository fall back to the bundled games, of which there are five.
        server.enqueue(MockResponse().setResponseCode(500))
        val offline = newViewModel()
        offline.loadGames()
        offline.loadGames()
        offline.onGameClick()

        assertEquals(5, offline.gamesResult.value.taken()!!.size)
    }
}
