package app.ui.singin.listeners

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.Resource
import app.twitch.contract.ConfigStore
import app.ui.sheet.OneShotEvent
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.extensions.android.gms.auth.GooglePlayServicesAvailabilityIOException
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

class SingYtViewModel(private val repository: ConfigStore) : ViewModel() {

    private val _loading = MutableLiveData<Boolean>()
    @JvmField
    val loading: LiveData<Boolean> = _loading
    private val _step = MutableLiveData<Int?>()
    @JvmField
    val step: LiveData<Int?> = _step
    private val _success = MutableLiveData<OneShotEvent<Unit>>()
    val success: LiveData<OneShotEvent<Unit>> = _success
    private val _errorCode = MutableLiveData<OneShotEvent<Int>>()
    val errorCode: LiveData<OneShotEvent<Int>> = _errorCode
    private val _intentRequest = MutableLiveData<OneShotEvent<Intent?>>()
    val intentRequest: LiveData<OneShotEvent<Intent?>> = _intentRequest
    private val _channelId = MutableLiveData<OneShotEvent<String>>()
    val channelId: LiveData<OneShotEvent<String>> = _channelId
    private val _verifyRequest = MutableLiveData<OneShotEvent<Unit>?>()
    val verifyRequest: LiveData<OneShotEvent<Unit>?> = _verifyRequest
    private val _enableRequest = MutableLiveData<OneShotEvent<Unit>>()
    val enableRequest: LiveData<OneShotEvent<Unit>> = _enableRequest
    private val _message = MutableLiveData<OneShotEvent<String>>()
    val message: LiveData<OneShotEvent<String>> = _message
    private val _dataFetched = MutableLiveData<OneShotEvent<Unit>>()
    val dataFetched: LiveData<OneShotEvent<Unit>> = _dataFetched

    // What the activity_singin_yt binding reads and posts: the chosen Google account's name (null
    // while none is chosen), its taps (sign in, open a YouTube page, close), and the channel's
    // state as the store keeps it.
    @JvmField
    val account = MutableLiveData<String?>()
    @JvmField
    val signInAction = MutableLiveData<OneShotEvent<Unit>>()
    @JvmField
    val openUrlAction = MutableLiveData<OneShotEvent<String>>()
    @JvmField
    val dismissAction = MutableLiveData<OneShotEvent<Unit>>()
    @JvmField
    val youTubeAccount = YouTubeAccount()

    inner class YouTubeAccount {
        fun isVerified() = repository.channelVerified
        fun isLiveStreamingEnabled() = repository.liveStreamingEnabled
    }

    companion object {
        const val STEP_NOT_LOGGED = 0
    }

    // 2: channel verified, 1: logged in, anything else resets to the logged-out state
    fun advanceStep(step: Int) {
        // Step 1 turns channelVerified off and loggedIn on. Step 2 only turns channelVerified on and
        // leaves the live-streaming and loggedIn flags as they were.
        when (step) {
            2 -> {
                repository.channelVerified = true
                _step.value = 2
                _loading.value = false
                _dataFetched.value = OneShotEvent(Unit)
                Timber.d("channel => is verify!")
            }
            1 -> {
                repository.liveStreamingEnabled = false
                repository.channelVerified = false
                repository.loggedIn = true
                _step.value = 1
                _loading.value = false
                Timber.d("STEP => Success Logged")
            }
            else -> {
                resetState()
            }
        }
    }

    /**
     * A successful false result only stops loading and keeps the current step. An error also
     * clears channelVerified.
     */
    fun checkChannelVerification(account: GoogleAccountCredential) {
        viewModelScope.launch {
            val channelInfo = repository.saveStreamInfo(account)

            if (channelInfo is Resource.Success) {
                if (channelInfo.data) {
                    advanceStep(2)
                } else {
                    _loading.value = false
                }
            } else if (channelInfo is Resource.Error) {
                repository.channelVerified = false
                _loading.value = false
                Timber.d("channel => ERROR: is not verify!")
            }
        }
    }

    /**
     * Never changes the step. A false result leaves liveStreamingEnabled unchanged, while an error
     * sets it false.
     */
    fun checkLiveStreamEnabled(id: String, title: String) {
        viewModelScope.launch {
            val stream = repository.createStream(id, title)

            if (stream is Resource.Success) {
                if (stream.data) {
                    Timber.d("liveStream => is enabled")
                    repository.liveStreamingEnabled = true
                    _loading.value = false
                    Timber.d("SUCCESS => Complete Verification")
                } else {
                    _loading.value = false
                }
            } else if (stream is Resource.Error) {
                repository.liveStreamingEnabled = false
                _loading.value = false
                Timber.d("liveStream => ERROR: is disabled")
            }
        }
    }

    /**
     * With silent set, every error logs out. Otherwise a Play services error reports its code, a
     * recoverable auth error asks for an
     * intent, HttpException logs out, and any other error only stops loading.
     */
    fun fetchYtData(account: GoogleAccountCredential, silent: Boolean) {
        viewModelScope.launch {
            when (val result = repository.loadStreamInfo(account)) {
                is Resource.Success -> {
                    val data = result.data
                    repository.channelTitle = data.name
                    repository.channelPictureUrl = data.picture

                    // channelId is emitted only when a picture URL is already stored.
                    val serverUrl = repository.channelPictureUrl
                    if (serverUrl != null) {
                        _channelId.value = OneShotEvent(serverUrl)
                    }

                    // Step 1 is set before dataFetched fires, so observers of dataFetched already
                    // see the logged-in step.
                    advanceStep(1)
                    _dataFetched.value = OneShotEvent(Unit)
                }

                is Resource.Error -> {
                    _loading.value = false

                    if (!silent) {
                        val e = result.exception

                        when (e) {
                            is GooglePlayServicesAvailabilityIOException -> {
                                _errorCode.value = OneShotEvent(e.connectionStatusCode)
                            }
                            is UserRecoverableAuthIOException -> {
                                // The event carries a copy of the intent. When there is none, the
                                // event still fires with null.
                                _intentRequest.value =
                                    OneShotEvent(e.intent?.let { intent -> Intent(intent) })
                            }
                            is HttpException -> {
                                resetState()
                            }
                        }
                    } else {
                        resetState()
                    }
                }
            }
        }
    }

    /**
     * Leaves loading unchanged. Step becomes null, not STEP_NOT_LOGGED, and notifications are
     * switched back on.
     */
    fun resetState() {
        repository.clearSession()
        _step.value = null
        repository.loggedIn = false
        repository.channelPictureUrl = null
        // verifyRequest observers receive null here rather than an event.
        _verifyRequest.value = null
        repository.channelVerified = false
        repository.liveStreamingEnabled = true
        Timber.d("STEP => In not logged")
    }
}
