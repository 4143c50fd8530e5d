/*
 * Declares the suspending Retrofit calls for a live setup: insert a stream, insert a broadcast,
 * then bind them. The bind call takes a broadcast id and a stream id, which the two insert calls
 * return. Each call sends the token as Authorization.
 */
package app.data.api

import app.data.model.youtube.LiveStreamResponse
import app.data.model.youtube.ResourceId
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface YouTubeApi {

    /**
     * The body is a JSON string the caller builds beforehand; the response gives the stream id and
     * its cdn ingestion info.
     */
    @POST("liveStreams")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun insertLiveStream(
        @Header("Authorization") token: String,
        @Query("part") part: String,
        @Body request: String
    ): LiveStreamResponse

    @POST("liveBroadcasts/bind")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun bindBroadcast(
        @Header("Authorization") token: String,
        @Query("part") part: String,
        @Query("id") id: String,
        @Query("streamId") streamId: String
    ): ResourceId

    /**
     * As with insertLiveStream, the body is a prebuilt JSON string, and only the new broadcast's
     * id is read back.
     */
    @POST("liveBroadcasts")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun insertLiveBroadcast(
        @Header("Authorization") token: String,
        @Query("part") part: String,
        @Body request: String
    ): ResourceId
}
