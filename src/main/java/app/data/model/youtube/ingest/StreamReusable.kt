/*
 * Carries the single isReusable flag sent under a stream's contentDetails.
 */
package app.data.model.youtube.ingest

import com.google.gson.annotations.SerializedName

class StreamReusable(@SerializedName("isReusable") val isReusable: Boolean)
