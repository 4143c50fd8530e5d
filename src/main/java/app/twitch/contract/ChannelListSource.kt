/*
 * Declares a suspend source of the game list, wrapped in Resource so failures can be returned.
 */
package app.twitch.contract

import app.data.Resource
import app.data.common.Game

interface ChannelListSource {
    suspend fun fetchGames(): Resource<List<Game>>
}
