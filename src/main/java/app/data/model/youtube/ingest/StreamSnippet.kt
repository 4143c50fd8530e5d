/*
 * Title and description sent under a stream request's snippet key.
 */
package app.data.model.youtube.ingest

import com.google.gson.annotations.SerializedName

class StreamSnippet(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String
)
