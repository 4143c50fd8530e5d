/*
 * Wraps the list of stream keys found under the response's data key.
 */
package app.data.model.twitch

import com.google.gson.annotations.SerializedName

class StreamKeysResponse(@SerializedName("data") val data: List<StreamKey>)
