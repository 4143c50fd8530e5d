/*
 * Builds overlay items from bundled assets. Each index has a localized name taken from an
 * overlay_<index> string resource, and portrait and landscape image URLs under android_asset.
 * fetchOverlays produces the fixed list on the dispatcher, while getOverlay builds one item
 * synchronously with the same rules.
 */
package app.repository

import android.content.Context
import app.data.Error
import app.data.Resource
import app.data.Success
import app.overlay.model.OverlayItem
import app.twitch.contract.StreamRepository
import kotlinx.coroutines.withContext

class DefaultOverlaysRepository(private val context: Context) : BaseRepository(), StreamRepository {

    companion object {
        const val START_INDEX = 0
    }

    /**
     * Not bounded by the count used in fetchOverlays, so any index with a matching string resource
     * works.
     */
    override fun getOverlay(index: Int): OverlayItem {
        val name = getOverlayName(index)
        val urlPort = getPortraitUrl(index)
        val urlLand = getLandscapeUrl(index)
        // The last flag is true only for indexes above 4, so items 0 through 4 get false.
        return OverlayItem(index, name, urlPort, urlLand, index > 4)
    }

    override suspend fun fetchOverlays(): Resource<List<OverlayItem>> = withContext(dispatcher) {
        try {
            // Yields 24 items, indexes 0 through 23.
            val count = 24
            val result = mutableListOf<OverlayItem>()
            for (i in START_INDEX until count) {
                val name = getOverlayName(i)
                val urlPort = getPortraitUrl(i)
                val urlLand = getLandscapeUrl(i)
                result.add(OverlayItem(i, name, urlPort, urlLand, i > 4))
            }
            Success(result)
        } catch (e: Exception) {
            Error(e)
        }
    }

    /**
     * Asset files are numbered from 1: index 0 maps to overlays_land/1.png.
     */
    private fun getLandscapeUrl(index: Int) = "file:///android_asset/overlays_land/${index + 1}.png"

    private fun getPortraitUrl(index: Int) = "file:///android_asset/overlays_portrait/${index + 1}.png"

    private fun getOverlayName(which: Int): String {
        // A missing overlay_<index> string gives id 0 and getString throws; fetchOverlays catches
        // that, getOverlay does not.
        val id = context.resources.getIdentifier("overlay_$which", "string", context.packageName)
        return context.getString(id)
    }

}
