package app.data.model.twitch

import com.google.gson.annotations.SerializedName

/**
 * Maps the JSON key stream_key to streamKey; the value is not checked here.
 */
class StreamKey(@SerializedName("stream_key") val streamKey: String)
