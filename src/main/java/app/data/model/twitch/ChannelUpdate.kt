/*
 * PATCH body carrying a channel's game id and title; the language defaults to "en".
 */
package app.data.model.twitch

import com.google.gson.annotations.SerializedName

class ChannelUpdate(
    @SerializedName("game_id") val gameId: String,
    @SerializedName("title") val title: String,
    @SerializedName("broadcaster_language") val language: String = "en"
)
