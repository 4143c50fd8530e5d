/*
 * Declares session and channel state as mutable properties, plus suspend operations that create a
 * stream, fetch its URL, and load or save stream info with a Google account credential. Every one
 * of these operations wraps its result in Resource.
 */
package app.twitch.contract

import app.data.Resource
import app.data.model.UserInfo
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential

interface ConfigStore{
    var liveStreamingEnabled: Boolean
    var channelTitle: String?
    fun clearSession()
    var loggedIn: Boolean
    suspend fun createStream(title: String, description: String): Resource<Boolean>
    /**
     * Loading and saving both need a GoogleAccountCredential from the caller.
     */
    suspend fun loadStreamInfo(credential: GoogleAccountCredential): Resource<UserInfo>
    /**
     * Takes the same title and description as createStream but returns a String.
     */
    suspend fun fetchStreamUrl(title: String, description: String): Resource<String>
    suspend fun saveStreamInfo(credential: GoogleAccountCredential): Resource<Boolean>
    var channelVerified: Boolean
    var channelPictureUrl: String?
    var channelName : String?
}
