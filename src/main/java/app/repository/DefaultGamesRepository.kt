/*
 * Loads the game list from GamesApi on the repository dispatcher. If the API call fails, it parses
 * the bundled raw games resource instead. In either case each game gets an image URL built from
 * its id and passed through LocalServer.url.
 */
package app.repository

import android.content.Context
import app.data.Error
import app.data.Resource
import app.data.Success
import app.data.api.GamesApi
import app.di.LocalServer
import app.data.common.Game
import app.data.model.GamesResponse
import app.twitch.contract.ChannelListSource
import app.util.DisplayUtils
import com.google.gson.Gson
import kotlinx.coroutines.withContext
import screenrecorder.screenmirroring.R

class DefaultGamesRepository(
        private val apiService: GamesApi,
        private val context: Context)
    : BaseRepository(), ChannelListSource {

    /**
     * Mutates the given Game's image in place and returns that same instance.
     */
    private fun withImageUrl(it: Game): Game {
        it.image = LocalServer.url(context, "http://203.0.113.1:6921/static/${it.id}.jpg")
        return it
    }

    override suspend fun fetchGames(): Resource<List<Game>> = withContext(dispatcher) {
        try {
            Success(apiService.getGames().results
                    .map { withImageUrl(it) }
            )
        } catch (apiException: Exception) {
            // Fall back to the games list bundled with the app
            try {
                val raw = DisplayUtils.readRawText(context, R.raw.games)
                val response = Gson().fromJson(raw, GamesResponse::class.java)
                Success(response.results.map { withImageUrl(it) })
            } catch (fallbackException: Exception) {
                // The API exception is not carried forward; the Error holds only the fallback's
                // exception.
                Error(fallbackException)
            }
        }
    }

}
