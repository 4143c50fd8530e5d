/*
 * Declares two suspending Retrofit POST calls: one creates a live video under a user id and
 * returns its StreamSource, the other ends a live video by its id.
 */
package app.data.api

import app.data.model.StreamSource
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Interface to access the Facebook Graph API (Broadcast)
 */
interface BroadcastApi {

    /**
     * Every value, the access token included, travels as a URL query parameter rather than in a
     * body.
     */
    @POST("/{user_id}/live_videos")
    suspend fun createBroadcast(
        @Path("user_id") userId: String,
        @Query("status") status: String,
        @Query("title") title: String,
        @Query("description") description: String,
        @Query("access_token") token: String,
    ): StreamSource

    /**
     * The response is typed Any, so none of its fields are read.
     */
    @POST("/{live_video_id}")
    suspend fun endBroadcast(
        @Path("live_video_id") videoId: String,
        @Query("end_live_video") shouldEnd: Boolean,
        @Query("access_token") token: String
    ): Any
}
