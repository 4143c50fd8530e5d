package app.twitch.contract

import app.data.Resource
import app.overlay.model.OverlayItem

interface StreamRepository {
    suspend fun fetchOverlays(): Resource<List<OverlayItem>>
    /**
     * getOverlay returns an OverlayItem directly, not wrapped in Resource.
     */
    fun getOverlay(index: Int): OverlayItem
}
