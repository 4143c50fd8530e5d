/*
 * Finds an RTMP ingest URL for each selected streaming platform and passes it, or null on failure,
 * to a callback. fetchUrls reads the shared platforms config to get the title, description and
 * game id. It uses string resources when the name or description is empty. It then launches one
 * coroutine per platform on an IO scope. Creating a Facebook broadcast stores its id in streamId,
 * which stopStreams later uses to end that broadcast.
 */
package app.ui.notify

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.config.handlers.BroadcastConfig
import app.data.Resource
import app.data.api.BroadcastApi
import app.twitch.contract.ConfigStore
import app.twitch.contract.SettingsStore
import app.twitch.contract.TwRepository
import app.ui.layout.logElapsed
import com.facebook.AccessToken
import com.github.faucamp.simplertmp.DefaultRtmpPublisher
import com.lanmetec.mobistream.ui.live.Platform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.ossrs.rtmp.ConnectCheckerRtmp
import retrofit2.HttpException
import screenrecorder.screenmirroring.R

class UrlManager(
    val context: Context,
    private val fbApiService: BroadcastApi,
    private val twRepository: TwRepository,
    private val ytRepository: ConfigStore,
    private val cacheRepository: SettingsStore
) {
    /**
     * Combines the IO dispatcher with its own Job; every platform lookup and the end-broadcast
     * request are launched here.
     */
    val scope = CoroutineScope(Dispatchers.IO + Job())
    /**
     * Set only when a Facebook broadcast is created successfully, and read by stopStreams; a later
     * creation overwrites the earlier id.
     */
    private var streamId: String? = null
    var platforms: BroadcastConfig? = null

    private suspend fun fetchFbStreamUrl(title: String, description: String): Resource<String> {
        // A missing or expired access token returns an Error before any network call, so the
        // Facebook callback receives null.
        val session = AccessToken.getCurrentAccessToken() ?: return Resource.Error(Exception())
        if (session.isExpired) return Resource.Error(Exception())

        return try {
            // Creates the broadcast as LIVE_NOW using the session's user id and token; any
            // exception thrown here becomes Resource.Error.
            val broadcasts = fbApiService.createBroadcast(
                session.userId,
                "LIVE_NOW",
                title,
                description,
                session.token
            )
            streamId = broadcasts.id
            Resource.Success(broadcasts.streamUrl)
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    fun fetchUrls(
        selectedPlatforms: List<Platform>,
        onUrlPrepared: (String?, Platform) -> Unit
    ) {
        // With no platforms config set, this returns without calling onUrlPrepared for any platform.
        platforms?.let { event ->
            val twitchId = event.game?.twitchId
            // For example, an empty event name gives the live_title resource string, while a
            // non-empty name is used as it is.
            val title = if (event.name.isEmpty()) context.getString(R.string.live_title) else event.name
            val description =
                if (event.description.isEmpty()) context.getString(R.string.live_description) else event.description

            // Each platform runs in its own coroutine, so callbacks can arrive in any order;
            // platforms not handled by these four cases get no callback.
            selectedPlatforms.forEach { platform ->
                when (platform) {
                    Platform.TW -> {
                        scope.launch {
                            twRepository.fetchRtmpUrl().let { res ->
                                if(res !is Resource.Success){
                                    onUrlPrepared(null, Platform.TW)
                                }else{
                                    logElapsed("TwitchUrl: ${res.data}")
                                    // With no game twitchId, "0" is sent; the URL is reported only
                                    // after the channel update call.
                                    twRepository.updateChannel(title, twitchId ?: "0")
                                    onUrlPrepared(res.data, Platform.TW)
                                }
                            }
                        }
                    }

                    Platform.YT -> scope.launch {
                        try {
                            ytRepository.fetchStreamUrl(title, description).let { res ->
                                val url = if (res is Resource.Success) res.data else null
                                onUrlPrepared(url, Platform.YT)
                            }
                        } catch (e: Exception) {
                            logElapsed("Error: ${e.message} ${e.localizedMessage}")
                            // A 403 from the YouTube call also posts ChannelToastRunnable to the
                            // main looper; every caught exception still reports null.
                            if (e is HttpException && e.code() == 403) {
                                logElapsed("HttpException: ${e.message()} ${e.response()}")
                                Handler(Looper.getMainLooper()).post(ChannelToastRunnable(this@UrlManager))
                            }
                            onUrlPrepared(null, Platform.YT)
                        }
                    }

                    Platform.CUSTOM -> {
                        scope.launch {
                            // connect runs on a new publisher whose connection callbacks are all
                            // empty, so only its boolean result decides whether the stored URL is
                            // passed on.
                            cacheRepository.customRtmpUrl.let { url->
                                // Check the stored custom URL with the streaming client before handing it on
                                val isValid = DefaultRtmpPublisher(object : ConnectCheckerRtmp {
                                    override fun onConnectionSuccessRtmp() {}

                                    override fun onConnectionFailedRtmp(reason: String) {}

                                    override fun onNewBitrateRtmp(bitrate: Long) {}

                                    override fun onDisconnectRtmp() {}

                                    override fun onAuthErrorRtmp() {}
                                }).rtmpConnection.connect(url)
                                if (isValid) {
                                    // The custom result is delivered on the main dispatcher,
                                    // unlike the other platforms, whose callbacks run on the IO
                                    // coroutines.
                                    scope.launch(Dispatchers.Main) {
                                        onUrlPrepared(url, Platform.CUSTOM)
                                    }
                                } else{
                                    scope.launch(Dispatchers.Main) {
                                        onUrlPrepared(null, Platform.CUSTOM)
                                    }
                                }
                            }
                        }
                    }

                    Platform.FB -> {
                        // Dispatchers.IO here is the same dispatcher the scope already uses.
                        scope.launch(Dispatchers.IO) {
                            fetchFbStreamUrl(title, description).let { res ->
                                val url = if (res is Resource.Success) res.data else null
                                onUrlPrepared(url, Platform.FB)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Ends the stored Facebook broadcast only when a current token and a streamId both exist, and
     * otherwise does nothing; streamId is not cleared afterwards.
     */
    fun stopStreams() {
        AccessToken.getCurrentAccessToken()?.let { session ->
            session.token?.let { token ->
                streamId?.let { id ->
                    scope.launch {
                        fbApiService.endBroadcast(id, true, token)
                    }
                }
            }
        }
    }
}
