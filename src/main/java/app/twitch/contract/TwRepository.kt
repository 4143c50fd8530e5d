/*
 * Declares Twitch account operations: token and user storage, remote profile lookup, RTMP URL
 * fetch and channel update.
 */
package app.twitch.contract

import app.data.Resource
import app.data.common.UserProfile

interface TwRepository{
    suspend fun fetchRtmpUrl(): Resource<String>
    suspend fun updateChannel(title: String, game: String)
    suspend fun getRemoteUserInfo(token: String): UserProfile?
    fun saveUser(user: UserProfile?)
    fun getTwitchUser(): UserProfile?
    var authToken: String?
}
