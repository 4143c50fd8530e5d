/*
 * Declares one suspending GET that takes no arguments or headers and returns GamesResponse.
 */
package app.data.api

import app.data.model.GamesResponse
import retrofit2.http.GET

interface GamesApi {

    @GET("/games")
    suspend fun getGames(): GamesResponse
}
