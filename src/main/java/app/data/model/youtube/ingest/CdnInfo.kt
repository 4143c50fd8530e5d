/*
 * Holds the ingestionInfo block that LiveStreamResponse reads under its cdn key.
 */
package app.data.model.youtube.ingest

import com.google.gson.annotations.SerializedName

class CdnInfo(@SerializedName("ingestionInfo") val ingestionInfo: IngestionInfo)
