package app.twitch.contract

import app.data.Resource
import app.data.model.UserInfo

interface ConfigStore{
    fun setNotificationsEnabled(b: Boolean)
    fun setClientId(s: String)
    fun clearSession()
    fun setAutoRecord(b: Boolean)
    suspend fun createStream(cn: String?, ck: String): Resource<Boolean>
    /**
     * Both credential methods take the same type; loading yields UserInfo, saving only a Boolean.
     */
    suspend fun loadStreamInfo(credential: e.h.c.a.a.b.a.b.a.a): Resource<UserInfo>
    /**
     * Takes the same channel name and key as createStream but returns a String.
     */
    suspend fun fetchStreamUrl(cn: String?, ck: String): Resource<String>
    suspend fun saveStreamInfo(credential: e.h.c.a.a.b.a.b.a.a): Resource<Boolean>
    val isStreamLive: Boolean
    val isMuted : Boolean
    var isRecording: Boolean
    var streamKey: String
    val serverUrl: String?
    var channelName : String
}
