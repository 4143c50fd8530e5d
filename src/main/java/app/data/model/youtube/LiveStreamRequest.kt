/*
 * Groups a stream's title and description, its reusable flag and its cdn settings under the
 * snippet, contentDetails and cdn JSON keys.
 */
package app.data.model.youtube

import app.data.model.youtube.ingest.CdnSettings
import app.data.model.youtube.ingest.StreamReusable
import app.data.model.youtube.ingest.StreamSnippet
import com.google.gson.annotations.SerializedName

class LiveStreamRequest(
    @SerializedName("snippet") val snippet: StreamSnippet,
    @SerializedName("contentDetails") val contentDetails: StreamReusable,
    @SerializedName("cdn") val cdn: CdnSettings
)
