/*
 * Declares suspending Retrofit calls that read the user list, update a channel's game and title,
 * and fetch stream keys; each call passes the token and client id as headers.
 */
package app.data.api

import app.data.model.twitch.ChannelUpdate
import app.data.model.twitch.StreamKeysResponse
import app.data.model.twitch.UsersResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Query

/**
 * Interface to access all the interesting bits from the Twitch Helix API,
 */
interface ChannelApi {
    @GET("users")
    suspend fun getUsers(
        @Header("Authorization") token: String,
        @Header("Client-Id") clientId: String
    ): UsersResponse

    /**
     * The broadcaster id goes in the query and the ChannelUpdate becomes the JSON body; the call
     * returns Unit, so no response data comes back.
     */
    @PATCH("channels")
    suspend fun updateChannel(
        @Query("broadcaster_id") broadcasterId: String,
        @Header("Authorization") token: String,
        @Header("Client-Id") clientId: String,
        @Body update: ChannelUpdate
    ): Unit

    /**
     * The broadcaster id here is the one a caller would take from the getUsers result.
     */
    @GET("streams/key")
    suspend fun getStreamKey(
        @Header("Authorization") token: String,
        @Header("Client-Id") clientId: String,
        @Query("broadcaster_id") broadcasterId: String
    ): StreamKeysResponse
}
