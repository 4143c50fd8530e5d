package app.data.model.youtube.snippet

import com.google.gson.annotations.SerializedName

/**
 * scheduledStartTime is a plain string whose format is not checked here.
 */
class BroadcastSnippet(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("scheduledStartTime") val scheduledStartTime: String
)
