/*
 * Keeps the signed-in Twitch user's profile and auth token in SharedPreferences, and uses that
 * token with the channel API to look up a profile, build an RTMP ingest URL from the stream key,
 * and set the channel title and game. Network calls run inside withContext on the dispatcher
 * inherited from BaseRepository. Failures become null, Resource.Error, or are ignored. saveUser
 * must store a user before fetchRtmpUrl or updateChannel can find a user id, and authToken must be
 * set before either can send a request. Every API call carries the client id from string
 * resources.
 */
package app.repository

import android.content.Context
import android.content.SharedPreferences
import app.data.Resource
import app.data.api.ChannelApi
import app.data.common.UserProfile
import app.data.model.twitch.ChannelUpdate
import app.di.LocalServer
import app.twitch.contract.TwRepository
import kotlinx.coroutines.withContext
import screenrecorder.screenmirroring.R
import java.util.NoSuchElementException

class DefaultTwRepository(
    private val apiService: ChannelApi,
    private val preferences: SharedPreferences,
    private val context: Context
) : BaseRepository(), TwRepository {

    /**
     * Only USER_LOGIN decides whether a user exists. Any other field that is missing comes back as
     * an empty string.
     */
    override fun getTwitchUser(): UserProfile? {
        val login = preferences.getString(USER_LOGIN, null)
        return if (login != null) UserProfile(
            preferences.getString(USER_ID,"")?:"",
            preferences.getString(USER_LOGIN,"")?:"",
            preferences.getString(USER_NAME,"")?:"",
            preferences.getString(USER_IMAGE,"")?:"",
            preferences.getString(USER_EMAIL,"")?:""
        ) else null
    }

    override suspend fun getRemoteUserInfo(token: String) =
        withContext(dispatcher) {
            val bearerToken = "Bearer $token"
            try {
                // If the call throws, or its data list is empty, the result is null, so callers
                // cannot tell a failure from a missing user.
                val users = apiService.getUsers(bearerToken, getClientId())
                return@withContext users.data.firstOrNull()
            }catch(e : Exception){
                return@withContext null
            }
        }

    /**
     * In SharedPreferences, writing null removes the key, so setting this to null clears the
     * token.
     */
    override var authToken: String?
        get() = preferences.getString(AUTH_TOKEN,null)
        set(token) {
            preferences.edit().putString(AUTH_TOKEN,token).apply()
        }

    override fun saveUser(user: UserProfile?) {
        if(user != null) {
            preferences.edit()
                .putString(USER_ID, user.id)
                .putString(USER_LOGIN, user.login)
                .putString(USER_NAME, user.displayName)
                .putString(USER_IMAGE, user.imageUrl)
                .putString(USER_EMAIL, user.email)
                .apply()
        }else{
            // Writing null removes USER_LOGIN, so getTwitchUser returns null; the other user fields and
            // the auth token stay stored.
            preferences.edit().putString(USER_LOGIN, null).apply()
        }
    }

    override suspend fun fetchRtmpUrl(): Resource<String> =
        withContext(dispatcher) {
            try {
                val token = authToken?.let{
                    "Bearer $it"
                }

                // Three outcomes are errors. With no token, the result is NullPointerException.
                // With a token but no stored user, or with a response that has no stream key, it
                // is NoSuchElementException. Any thrown exception is passed through as it is.
                token?.let { authToken ->
                    val userId = getTwitchUser()?.id ?: return@withContext Resource.Error(NoSuchElementException())
                    val key = apiService.getStreamKey(authToken, getClientId(), userId).data.firstOrNull()?.streamKey
                    key?.let {
                        // The result is whatever LocalServer.ingest returns for the default Twitch
                        // ingest base, with the stream key appended.
                        return@withContext Resource.Success(LocalServer.ingest(context, "rtmp://live.twitch.tv/app/") + it)
                    } ?: return@withContext Resource.Error(NoSuchElementException())
                }
                return@withContext Resource.Error(NullPointerException())
            } catch (e: Exception) {
                return@withContext Resource.Error(e)
            }
        }

    override suspend fun updateChannel(title: String, game: String) =
        withContext(dispatcher) {
            try {
                val token = authToken?.let{
                    "Bearer $it"
                }
                val userId = getTwitchUser()?.id
                // If the token or user id is missing, nothing is sent and the caller gets no
                // signal. The same is true when the request throws.
                if(token != null && userId != null) {
                    val body = ChannelUpdate(gameId = game, title = title)
                    apiService.updateChannel(userId, token, getClientId(), body)
                }
            }catch(e: Exception){
                // Update failures are ignored
            }
        }

    private fun getClientId() = context.getString(R.string.twitch_client_id)

    /**
     * These keys are shared by the getters and saveUser. Renaming one leaves values saved under
     * the old key unreadable.
     */
    companion object {
        const val USER_ID = "tw_user_id"
        const val USER_LOGIN = "tw_user_login"
        const val USER_NAME = "tw_user_name"
        const val AUTH_TOKEN = "authToken"
        const val USER_EMAIL = "tw_user_email"
        const val USER_IMAGE = "tw_user_image"
    }
}
