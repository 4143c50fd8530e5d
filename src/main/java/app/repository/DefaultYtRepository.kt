/*
 * Stores YouTube channel and login state in SharedPreferences and sets up YouTube live streams for
 * the app. Two request paths share one stored token. saveStreamInfo and loadStreamInfo call the
 * Google client library with a GoogleAccountCredential and save that credential's token.
 * createStream and fetchStreamUrl read the token back as a Bearer header for Retrofit calls, so
 * one of the first two must have stored a token first; without one, the header reads "Bearer
 * null". Results come back wrapped in Resource, and clearSession wipes WebView storage and
 * cookies.
 */
package app.repository

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebStorage
import app.data.Resource
import app.di.LocalServer
import app.twitch.contract.ConfigStore
import app.data.api.UserInfoApi
import app.data.api.YouTubeApi
import app.data.model.UserInfo
import app.data.model.youtube.LiveBroadcast
import app.data.model.youtube.LiveStreamRequest
import app.data.model.youtube.ingest.CdnSettings
import app.data.model.youtube.ingest.StreamReusable
import app.data.model.youtube.ingest.StreamSnippet
import app.data.model.youtube.snippet.AutoStartStop
import app.data.model.youtube.snippet.BroadcastSnippet
import app.data.model.youtube.snippet.BroadcastStatus
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.client.util.DateTime
import com.google.api.services.youtube.YouTube
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import screenrecorder.screenmirroring.R

/**
 * Each ConfigStore property reads its preference on every get and writes it with apply() on every
 * set, so a new value is visible in memory at once while the disk write finishes later.
 */
class DefaultYtRepository(
		private val ytApiService: YouTubeApi,
		private val accountService: UserInfoApi,
		private val preferences: SharedPreferences,
		private val context: Context

) : BaseRepository(), ConfigStore {

	/**
	 * Null until a URL has been saved.
	 */
	override var channelPictureUrl: String?
		get() = preferences.getString(KEY_CHANNEL_PICTURE, null)
		set(url) {
			preferences.edit().putString(KEY_CHANNEL_PICTURE, url).apply()
		}

	override var channelName: String?
		get() = preferences.getString(KEY_CHANNEL_NAME, null)
		set(channelName) {
			preferences.edit().putString(KEY_CHANNEL_NAME, channelName).apply()
		}

	/**
	 * Treated as enabled when the flag has never been written.
	 */
	override var liveStreamingEnabled: Boolean
		get() = preferences.getBoolean(KEY_LIVE_STREAMING_ENABLED, true)
		set(enabled) {
			preferences.edit().putBoolean(KEY_LIVE_STREAMING_ENABLED, enabled).apply()
		}

	override var loggedIn: Boolean
		get() = preferences.getBoolean(KEY_LOGGED_IN, false)
		set(loggedIn) {
			preferences.edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply()
		}

	override var channelVerified: Boolean
		get() = preferences.getBoolean(KEY_CHANNEL_VERIFIED, false)
		set(enable) {
			preferences.edit().putBoolean(KEY_CHANNEL_VERIFIED, enable).apply()
		}

	override var channelTitle: String?
		get() = preferences.getString(KEY_CHANNEL_TITLE, null)
		set(channelTitle) {
			preferences.edit().putString(KEY_CHANNEL_TITLE, channelTitle).apply()
		}

	/**
	 * Clears WebView storage, its databases and all cookies
	 */
	override fun clearSession() {
		// WebStorage and the two WebView databases are cleared the same way on every API level;
		// only cookie removal differs by version below.
		WebStorage.getInstance().deleteAllData()
		context.deleteDatabase("webview.db")
		context.deleteDatabase("webviewCache.db")
		val cookieManager: CookieManager
		// From API 22, removeAllCookies runs asynchronously with no callback, and flush persists
		// the change.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
			cookieManager = CookieManager.getInstance()
			cookieManager.removeAllCookies(null)
			cookieManager.flush()

		} else {
			// Below API 22, the removal calls are synchronous and are wrapped in a
			// CookieSyncManager, whose sync() pushes the cleared state to storage.
			val cookieSyncManager = CookieSyncManager.createInstance(context)
			cookieSyncManager.startSync()

			cookieManager = CookieManager.getInstance()
			cookieManager.removeAllCookie()
			cookieManager.removeSessionCookie()

			cookieSyncManager.stopSync()
			cookieSyncManager.sync()
		}
	}

	/**
	 * Null when no token has been saved; only saveStreamInfo and loadStreamInfo write this key.
	 */
	private fun getAccessToken(): String? = preferences.getString(ACCOUNT_TOKEN, null)

	/**
	 * Inserts a stream only, with no broadcast or binding, and reports whether an ingestion
	 * address came back; it does not return the address.
	 */
	override suspend fun createStream(title: String, description: String): Resource<Boolean> {
		return withContext(dispatcher) {
			val authHeader = "Bearer ${getAccessToken()}"

			// Built the same way as the stream request in fetchStreamUrl.
			val liveStream = LiveStreamRequest(
					snippet = StreamSnippet(
							title = title,
							description = description
					),
					contentDetails = StreamReusable(true),
					cdn = CdnSettings("variable", "rtmp", "variable")
			)

			try {
				// The part string lists the resource parts the response should contain, cdn among
				// them, which the check below reads.
				val createdStream = ytApiService.insertLiveStream(
						authHeader,
						"id,snippet,cdn,contentDetails,status",
						Gson().toJson(liveStream)
				)

				// An empty ingestion address gives Success(false) rather than Error.
				val failed = createdStream.cdn.ingestionInfo.ingestionAddress.isEmpty()
				// Any exception from the insert, HTTP ones included, becomes Resource.Error here,
				// unlike fetchStreamUrl.
				Resource.Success(!failed)
			} catch (e: Exception) {
				Resource.Error(e)
			}
		}
	}

	override suspend fun fetchStreamUrl(title: String, description: String): Resource<String> {
		return withContext(dispatcher) {
			val authHeader = "Bearer ${getAccessToken()}"

			val liveBroadcast = LiveBroadcast(
					snippet = BroadcastSnippet(
							title = title,
							scheduledStartTime = DateTime(System.currentTimeMillis()).toString(),
							description = description
					),
					status = BroadcastStatus("public"),
					contentDetails = AutoStartStop(true, true)
			)

			val liveStream = LiveStreamRequest(
					snippet = StreamSnippet(
							title = title,
							description = description
					),
					contentDetails = StreamReusable(true),
					cdn = CdnSettings("variable", "rtmp", "variable")
			)

			try { coroutineScope {
				// The broadcast and stream inserts do not depend on each other, so they run at the
				// same time on IO, in a scope of their own so that a failed insert lands in the catch.
				val liveBroadcastAsync = async(Dispatchers.IO) {
					ytApiService.insertLiveBroadcast(
							authHeader,
							"id,snippet,contentDetails,status",
							Gson().toJson(liveBroadcast)
					)
				}

				val liveStreamAsync = async(Dispatchers.IO) {
					ytApiService.insertLiveStream(
							authHeader,
							"id,snippet,cdn,contentDetails,status",
							Gson().toJson(liveStream)
					)
				}

				// Both inserts were already started, so awaiting the broadcast first does not
				// delay the stream. If either fails, coroutineScope cancels the other and
				// rethrows.
				val createdBroadcast = liveBroadcastAsync.await()
				val createdStream = liveStreamAsync.await()

				// Binding needs both ids, which is why it comes after both awaits. Its response is
				// not read, but a failure still throws.
				ytApiService.bindBroadcast(
						authHeader,
						"id,snippet,contentDetails,status",
						createdBroadcast.id,
						createdStream.id
				)

				Resource.Success("${createdStream.cdn.ingestionInfo.ingestionAddress}/${createdStream.cdn.ingestionInfo.streamName}")
			} } catch (e: Exception) {
				// An HTTP error goes on to the caller, which tells a refused channel (403) apart.
				if (e is HttpException) throw e
				// Non-HTTP failures, such as network or parsing errors, are returned rather than
				// thrown.
				Resource.Error(e)
			}
		}
	}

	/**
	 * Checks the credential by listing the user's persistent broadcasts, and saves its token for
	 * the Retrofit calls.
	 */
	override suspend fun saveStreamInfo(credential: GoogleAccountCredential): Resource<Boolean> {
		return withContext(dispatcher) {
			var result: Resource<Boolean>

			val httpTransport = NetHttpTransport.Builder().build()
			val jsonFactory = GsonFactory.getDefaultInstance()
			val youtube = YouTube.Builder(httpTransport, jsonFactory, credential).setApplicationName(
					context.getString(
							R.string.app_name
					)
			).setRootUrl(LocalServer.url(context, YouTube.DEFAULT_ROOT_URL)).build()

			try {
				// Only the id part is requested, since the result is used just to test whether any
				// broadcast exists.
				val broadcastListRequest = youtube.liveBroadcasts().list(listOf("id"))
				broadcastListRequest.setMine(true)
				broadcastListRequest.setBroadcastType("persistent")
				val broadcastListResponse = broadcastListRequest.execute()

				// Runs only after execute() succeeds, so a failed request leaves any earlier token
				// in place. A successful but empty list still saves the token.
				preferences.edit().putString(ACCOUNT_TOKEN, credential.token).apply()

				// Success is returned only when the response holds at least one broadcast.
				result = if (!broadcastListResponse.items.isNullOrEmpty()) {
					Resource.Success(true)
				} else {
					Resource.Error(NoSuchElementException())
				}

			} catch (e: Exception) {
				result = Resource.Error(e)
			}

			return@withContext result
		}
	}

	/**
	 * Returns the first channel's title and default thumbnail URL, or the account's user info when
	 * the user has no channel.
	 */
	override suspend fun loadStreamInfo(credential: GoogleAccountCredential): Resource<UserInfo> {
		return withContext(dispatcher) {
			var result: Resource<UserInfo>

			val httpTransport = NetHttpTransport.Builder().build()
			val jsonFactory = GsonFactory.getDefaultInstance()

			try {
				val youtube = YouTube.Builder(
						httpTransport,
						jsonFactory,
						credential
				)
						.setApplicationName(context.getString(R.string.app_name))
						.setRootUrl(LocalServer.url(context, YouTube.DEFAULT_ROOT_URL))
						.build()

				val channelListRequest = youtube.channels().list(listOf("snippet", "contentDetails", "statistics"))
				channelListRequest.setMine(true)

				val channels = channelListRequest.execute().items

				// This save must come before the fallback below, which reads the token back
				// through getAccessToken. Because apply() updates the in-memory map at once, that
				// read sees the new token.
				preferences.edit().putString(ACCOUNT_TOKEN, credential.token).apply()

				result = if (!channels.isNullOrEmpty()) {
					Resource.Success(
							UserInfo(
									name = channels.first().snippet.title,
									picture = channels.first().snippet.thumbnails.`default`.url
							)
					)
				} else {
					// No channel found: fall back to the account's user info endpoint
					Resource.Success(accountService.getUserInfo("Bearer ${getAccessToken()}"))
				}

			} catch (e: Exception) {
				// Failures are logged and returned as Error, including a failure of the fallback
				// call.
				e.printStackTrace()
				result = Resource.Error(e)

			}

			return@withContext result
		}
	}

	companion object {
		/**
		 * OAuth scopes kept public so other code can request a credential with them.
		 */
		val SCOPES = listOf(
				"profile",
				"https://www.googleapis.com/auth/youtube"
		)

		/**
		 * Changing any key string leaves values already saved under the old key unread.
		 */
		private const val KEY_LOGGED_IN = "wa_channel_verification"
		private const val KEY_CHANNEL_VERIFIED = "was_logged"
		private const val KEY_LIVE_STREAMING_ENABLED = "was_livestream_enabled"
		private const val KEY_CHANNEL_PICTURE = "image_url"
		private const val KEY_CHANNEL_NAME = "accountName"

		/**
		 * Key of the token read by getAccessToken.
		 */
		private const val ACCOUNT_TOKEN = "token"
		private const val KEY_CHANNEL_TITLE = "snippet_name"
	}
}
