/*
 * Gson model of a broadcast id and its plain and secure stream URLs.
 */
package app.data.model

import com.google.gson.annotations.SerializedName

class StreamSource(
    @SerializedName("id") val id: String = "",
    @SerializedName("stream_url") val streamUrl: String = "",
    @SerializedName("secure_stream_url") val secureStreamUrl: String = ""
)
