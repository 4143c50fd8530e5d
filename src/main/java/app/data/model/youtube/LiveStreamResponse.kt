/*
 * Reads back a created stream's id and the cdn block that holds its ingestion info.
 */
package app.data.model.youtube

import app.data.model.youtube.ingest.CdnInfo
import com.google.gson.annotations.SerializedName

class LiveStreamResponse(
    @SerializedName("id") val id: String,
    @SerializedName("cdn") val cdn: CdnInfo
)
