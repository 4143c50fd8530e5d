package app.data.model

import app.data.common.Game
import com.google.gson.annotations.SerializedName

/**
 * resultsCount is read separately and is not checked against results.size here.
 */
class GamesResponse(
    @SerializedName("resultsCount") val resultsCount: Int,
    @SerializedName("results") val results: List<Game>
)
