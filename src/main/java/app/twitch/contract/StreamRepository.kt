package app.twitch.contract

import app.data.Resource
import app.overlay.model.OverlayItem

interface StreamRepository {
    suspend fun fetchStreams(): Resource<List<OverlayItem>>
    /**
     * getStream returns an OverlayItem directly, not wrapped in Resource.
     */
    fun getStream(index: Int): OverlayItem
}
