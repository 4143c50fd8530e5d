/*
 * Two flags sent under a broadcast's contentDetails that turn on auto start and auto stop.
 */
package app.data.model.youtube.snippet

import com.google.gson.annotations.SerializedName

class AutoStartStop(
    @SerializedName("enableAutoStart") val enableAutoStart: Boolean,
    @SerializedName("enableAutoStop") val enableAutoStop: Boolean
)
