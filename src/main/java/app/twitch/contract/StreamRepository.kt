package app.twitch.contract

import app.data.Resource
import app.overlay.model.OverlayItem

interface StreamRepository {
    suspend fun fetchStreams(): Resource<List<OverlayItem>>
    /**
     * getOverlay returns an OverlayItem directly, not wrapped in Resource.
     */
    fun getOverlay(index: Int): OverlayItem
}
