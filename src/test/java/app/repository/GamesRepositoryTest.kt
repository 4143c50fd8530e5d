/*
 * Checks DefaultGamesRepository.fetchGames against a MockWebServer. A good response yields its
 * games, and a 500 yields the bundled list. In both cases each image is rebuilt as
 * /static/<id>.jpg on the mock server's URL.
 */
package app.repository

import android.app.Application
import app.data.Resource
import app.data.api.GamesApi
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GamesRepositoryTest {

    private val server = MockWebServer()
    private val apis = WebApis(RuntimeEnvironment.getApplication(), server)
    private val repository = DefaultGamesRepository(apis.create(GamesApi::class.java, "http://203.0.113.10:6921"), apis.app)

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun gamesComeFromTheServerWithImagesOnTheSameHost() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"resultsCount":1,"results":[{"id":"7","name":"Chess","twich":"Chess","image":"","twitchId":"743"}]}"""))

        val games = (repository.fetchGames() as Resource.Success).data

        // The one request taken shows the endpoint the repository called.
        assertEquals("/games", server.takeRequest().path)
        assertEquals(listOf("Chess"), games.map { it.name })
        // The response's empty image field is replaced by a URL built from the game's id, 7.
        assertEquals(server.url("/static/7.jpg").toString(), games[0].image)
    }

    @Test
    fun aFailingServerFallsBackToTheBundledGames() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500))

        val games = (repository.fetchGames() as Resource.Success).data

        // Five bundled games; the first one's image follows the same id rule.
        assertEquals(5, games.size)
        assertEquals(server.url("/static/${games[0].id}.jpg").toString(), games[0].image)
    }
}
