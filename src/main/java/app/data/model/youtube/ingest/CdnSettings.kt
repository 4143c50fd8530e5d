/*
 * Frame rate, ingestion type and resolution for a new stream, each a plain string with no
 * validation.
 */
package app.data.model.youtube.ingest

import com.google.gson.annotations.SerializedName

class CdnSettings(
    @SerializedName("frameRate") val frameRate: String,
    @SerializedName("ingestionType") val ingestionType: String,
    @SerializedName("resolution") val resolution: String
)
