/*
 * Groups a broadcast's title details, privacy status and auto start and stop flags under the
 * snippet, status and contentDetails JSON keys.
 */
package app.data.model.youtube

import app.data.model.youtube.snippet.AutoStartStop
import app.data.model.youtube.snippet.BroadcastSnippet
import app.data.model.youtube.snippet.BroadcastStatus
import com.google.gson.annotations.SerializedName

class LiveBroadcast(
    @SerializedName("snippet") val snippet: BroadcastSnippet,
    @SerializedName("status") val status: BroadcastStatus,
    @SerializedName("contentDetails") val contentDetails: AutoStartStop
)
