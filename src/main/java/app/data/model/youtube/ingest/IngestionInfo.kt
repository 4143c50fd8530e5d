/*
 * Holds the stream name and ingestion address returned for a created stream.
 */
package app.data.model.youtube.ingest

import com.google.gson.annotations.SerializedName

class IngestionInfo(
    @SerializedName("streamName") val streamName: String,
    @SerializedName("ingestionAddress") val ingestionAddress: String
)
