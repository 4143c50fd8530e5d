/*
 * Keeps account and target-selection state for the FB, YT, TW and CUSTOM platforms as LiveData,
 * plus one-shot events the UI reacts to once. refreshProfile turns the signed-in Facebook profile
 * into a picture URL and name, fetchTwInfo fills the Twitch name and picture from TwRepository,
 * and restoreYouTubeSession copies the channel from ConfigStore or logs YT out. togglePlatform and
 * selectTab use multiSelectEnabled to decide whether a platform may join the selection or a tab
 * may be shown. Every write uses LiveData.setValue, so callers must be on the main thread.
 */
package app.live

import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.twitch.contract.ConfigStore
import app.twitch.contract.SettingsStore
import app.twitch.contract.TwRepository
import app.ui.sheet.OneShotEvent
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.Profile
import com.facebook.internal.ServerProtocol
import com.facebook.internal.Utility
import com.facebook.internal.Validate
import com.facebook.login.LoginManager
import com.lanmetec.mobistream.ui.live.Platform
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.launch

/**
 * ytRepository is the ConfigStore whose loggedIn, liveStreamingEnabled and channel fields gate YT.
 * Within this class, cacheRepository is used only for the custom RTMP URL.
 */
class LiveViewModel(
    private val ytRepository: ConfigStore,
    @JvmField val twRepository: TwRepository,
    @JvmField val cacheRepository: SettingsStore
) : ViewModel() {
    /**
     * Set by refreshProfile and cleared on FB logout.
     */
    private var currentUser: Profile? = null

    /**
     * Starts at tab 0, and selectTab is the only writer in this class.
     */
    private val tabIndex = MutableLiveData<Int>(0)
    @JvmField
    val tabIndexLive: LiveData<Int> = tabIndex

    private val pictureUrl = MutableLiveData<String?>()
    @JvmField
    val pictureUrlLive: LiveData<String?> = pictureUrl

    private val displayName = MutableLiveData<String?>()
    @JvmField
    val displayNameLive: LiveData<String?> = displayName

    /**
     * In this class fbLoggedIn and the other three logged-in flags are only ever set to false, by
     * logout and resetPlatformState.
     */
    private val fbLoggedIn = MutableLiveData<Boolean>()
    @JvmField
    val fbLoggedInLive: LiveData<Boolean> = fbLoggedIn

    private val ytPictureUrl = MutableLiveData<String?>()
    @JvmField
    val ytPictureUrlLive: LiveData<String?> = ytPictureUrl

    private val ytChannelTitle = MutableLiveData<String?>()
    @JvmField
    val ytChannelTitleLive: LiveData<String?> = ytChannelTitle

    private val ytLoggedIn = MutableLiveData<Boolean>()
    @JvmField
    val ytLoggedInLive: LiveData<Boolean> = ytLoggedIn

    /**
     * Public and mutable so code outside the class can set the Twitch picture and name;
     * fetchTwInfo and logout also write them.
     */
    @JvmField
    val twPictureUrl = MutableLiveData<String?>()
    @JvmField
    val twPictureUrlLive: LiveData<String?> = twPictureUrl

    @JvmField
    val twDisplayName = MutableLiveData<String?>()
    @JvmField
    val twDisplayNameLive: LiveData<String?> = twDisplayName

    private val twLoggedIn = MutableLiveData<Boolean>()
    @JvmField
    val twLoggedInLive: LiveData<Boolean> = twLoggedIn

    @JvmField
    val thirdPartyName = MutableLiveData<String?>()
    @JvmField
    val thirdPartyNameLive: LiveData<String?> = thirdPartyName

    private val thirdPartyLoggedIn = MutableLiveData<Boolean>()
    @JvmField
    val thirdPartyLoggedInLive: LiveData<Boolean> = thirdPartyLoggedIn

    /**
     * Starts as emptyList(), which is not an ArrayList, so the first togglePlatform call builds a
     * fresh list. Later calls mutate and re-set that same list.
     */
    private val selectedPlatforms = MutableLiveData<List<Platform>>(emptyList())
    @JvmField
    val selectedPlatformsLive: LiveData<List<Platform>> = selectedPlatforms

    @JvmField
    val loginEvent = MutableLiveData<OneShotEvent<Unit?>?>()
    @JvmField
    val loginEventLive: LiveData<OneShotEvent<Unit?>?> = loginEvent

    private val unauthorizedEvent = MutableLiveData<OneShotEvent<Unit?>?>()
    @JvmField
    val unauthorizedEventLive: LiveData<OneShotEvent<Unit?>?> = unauthorizedEvent

    @JvmField
    val navigateEvent = MutableLiveData<OneShotEvent<Unit?>?>()
    @JvmField
    val navigateEventLive: LiveData<OneShotEvent<Unit?>?> = navigateEvent

    @JvmField
    val messageEvent = MutableLiveData<OneShotEvent<String?>?>()
    @JvmField
    val messageEventLive: LiveData<OneShotEvent<String?>?> = messageEvent

    private val platformClickEvent = MutableLiveData<OneShotEvent<Pair<View, Platform>?>?>()
    @JvmField
    val platformClickEventLive: LiveData<OneShotEvent<Pair<View, Platform>?>?> = platformClickEvent

    private val logoutEvent = MutableLiveData<OneShotEvent<Unit?>?>()
    @JvmField
    val logoutEventLive: LiveData<OneShotEvent<Unit?>?> = logoutEvent

    @JvmField
    val selectedPlatformsEvent = MutableLiveData<OneShotEvent<List<Platform>?>?>()
    @JvmField
    val selectedPlatformsEventLive: LiveData<OneShotEvent<List<Platform>?>?> =
        selectedPlatformsEvent

    private val tabEvent = MutableLiveData<OneShotEvent<Int?>?>()
    @JvmField
    val tabEventLive: LiveData<OneShotEvent<Int?>?> = tabEvent

    @JvmField
    val dialogEvent = MutableLiveData<OneShotEvent<Unit?>?>()
    @JvmField
    val dialogEventLive: LiveData<OneShotEvent<Unit?>?> = dialogEvent

    /**
     * Has no initial value. While it is null, togglePlatform accepts no check and selectTab lets
     * tab 2 through, because both compare against true or false explicitly.
     */
    private val multiSelectEnabled = MutableLiveData<Boolean>()
    @JvmField
    val multiSelectEnabledLive: LiveData<Boolean> = multiSelectEnabled

    @JvmField
    val tabChangeEvent = MutableLiveData<OneShotEvent<Int?>?>()
    @JvmField
    val tabChangeEventLive: LiveData<OneShotEvent<Int?>?> = tabChangeEvent

    // The names the activity_live binding reads: the Facebook name, the Twitch name and the
    // custom RTMP address, each null while signed out.
    @JvmField
    val fbAccountLive: LiveData<String?> = displayName
    @JvmField
    val twAccountLive: LiveData<String?> = twDisplayName
    /**
     * All three alias existing LiveData instances, so any write to displayName, twDisplayName or
     * thirdPartyName shows here too.
     */
    @JvmField
    val customUrlLive: LiveData<String?> = thirdPartyName

    /**
     * With no current profile, currentUser becomes null but the picture URL and name keep their
     * previous values.
     */
    fun refreshProfile() {
        val profile = Profile.getCurrentProfile()
        currentUser = profile

        if (profile != null) {
            // An inactive token yields an empty string, which the isNullOrEmpty check below treats
            // as missing.
            val accessToken =
                if (AccessToken.isCurrentAccessTokenActive()) AccessToken.getCurrentAccessToken()!!.token else ""

            // Graph API profile picture URL, 128 x 128
            val userId = profile.id
            Validate.notNullOrEmpty(userId, "userId")
            val width = max(128, 0)
            val height = max(128, 0)
            if (width == 0 && height == 0) {
                throw IllegalArgumentException("Either width or height must be greater than 0")
            }
            // Builds <graph base>/<api version>/<userId>/picture. Width and height both come to
            // 128, so the query starts height=128&width=128.
            val builder = Uri.parse(ServerProtocol.getGraphUrlBase()).buildUpon()
                .path(String.format(Locale.US, "%s/%s/picture", FacebookSdk.getGraphApiVersion(), userId))
            if (height != 0) {
                builder.appendQueryParameter("height", height.toString())
            }
            if (width != 0) {
                builder.appendQueryParameter("width", width.toString())
            }
            builder.appendQueryParameter("migration_overrides", "{october_2012:true}")
            // Prefers the user's token, then appId|clientToken when both are set. With neither, no
            // access_token is sent and only a debug line is logged.
            if (!Utility.isNullOrEmpty(accessToken)) {
                builder.appendQueryParameter("access_token", accessToken)
            } else if (!Utility.isNullOrEmpty(FacebookSdk.getClientToken()) &&
                !Utility.isNullOrEmpty(FacebookSdk.getApplicationId())
            ) {
                builder.appendQueryParameter(
                    "access_token",
                    FacebookSdk.getApplicationId() + "|" + FacebookSdk.getClientToken()
                )
            } else {
                Log.d(
                    "ImageRequest",
                    "Needs access token to fetch profile picture. Without an access token a default silhoutte picture is returned"
                )
            }

            pictureUrl.value = builder.build().toString()
            displayName.value = profile.name
        }
    }

    /**
     * Stores the token first when asked, then loads the user in viewModelScope. A null result
     * leaves every field unchanged, and the work is cancelled if the ViewModel is cleared.
     */
    fun fetchTwInfo(token: String, saveToken: Boolean) {
        if (saveToken) twRepository.authToken = token

        viewModelScope.launch {
            // The LiveData values are set before saveUser persists the user.
            twRepository.getRemoteUserInfo(token)?.let { user ->
                twDisplayName.value = user.displayName
                twPictureUrl.value = user.imageUrl

                twRepository.saveUser(user)
            }
        }
    }

    /**
     * Clears one platform's shown account, its logged-in flag and the state kept for it: the
     * Facebook SDK login, the ConfigStore session, the saved Twitch user or the custom RTMP URL.
     * Only TW also emits logoutEvent.
     */
    fun logout(platform: Platform) {
        when (platform) {
            Platform.FB -> {
                LoginManager.getInstance().logOut()
                currentUser = null

                pictureUrl.value = null
                displayName.value = null

                fbLoggedIn.value = false
            }
            Platform.YT -> {
                ytRepository.clearSession()

                ytPictureUrl.value = null
                ytChannelTitle.value = null

                ytLoggedIn.value = false

                // Clearing channelVerified means a later restoreYouTubeSession takes the logout
                // path again.
                ytRepository.loggedIn = false
                ytRepository.channelVerified = false
                ytRepository.channelName = null
            }
            Platform.TW -> {
                twPictureUrl.value = null
                twDisplayName.value = null

                twLoggedIn.value = false

                // This drops only the saved user; the authToken stored by fetchTwInfo is not
                // touched here.
                twRepository.saveUser(null)

                logoutEvent.value = OneShotEvent(Unit)
            }
            Platform.CUSTOM -> {
                thirdPartyName.value = null
                thirdPartyLoggedIn.value = false

                cacheRepository.customRtmpUrl = null
            }
        }
    }

    /**
     * Emits unauthorizedEvent when no channel title is held or ConfigStore.loggedIn is false;
     * otherwise it does nothing.
     */
    fun requireLogin() {
        // Fires when either no channel title is known or the repository reports no live stream.
        if (ytChannelTitle.value == null || !ytRepository.loggedIn)
            unauthorizedEvent.value = OneShotEvent(Unit)
    }

    /**
     * Checking YT while ConfigStore is logged out or liveStreamingEnabled is false clears the YT
     * flag, emits unauthorizedEvent and leaves the selection unchanged.
     */
    fun togglePlatform(isChecked: Boolean, platform: Platform) {
        val ytChecked = isChecked && platform == Platform.YT

        // Reset state & notify if the YouTube stream can't be selected
        if (ytChecked && !ytRepository.loggedIn || ytChecked && !ytRepository.liveStreamingEnabled) {
            resetPlatformState(platform)
            unauthorizedEvent.value = OneShotEvent(Unit)
            return
        }

        val selected = selectedPlatforms.value as? ArrayList<Platform> ?: ArrayList()
        // A check is accepted when multi select is on, or when it is off and nothing is selected.
        // Example with multi select off and [FB] selected: checking TW fails this test, so TW is
        // removed (a no-op), its flag is reset and tabChangeEvent(1) is sent. Unchecking FB
        // empties the list and sends nothing. Nothing stops duplicates, so with multi select on,
        // checking FB twice lists it twice.
        if ((multiSelectEnabled.value == true || (multiSelectEnabled.value == false && selected.isEmpty())) && isChecked) {
            selected.add(platform)
        } else {
            selected.remove(platform)

            // Reset state
            resetPlatformState(platform)

            if (isChecked && multiSelectEnabled.value == false)
                tabChangeEvent.value = OneShotEvent(1)
        }
        selectedPlatforms.value = selected

        // Uncheck other platforms when switching from 1 to another
        if (selected.count() > 1 && multiSelectEnabled.value == false)
            // With multi select off the list only grows from empty, so more than one entry means
            // it was filled while multi select was on. Each other entry then has its flag reset
            // but stays in the list.
            selectedPlatformsLive.value?.forEach { savedPlatform ->
                if (savedPlatform != platform)
                    resetPlatformState(savedPlatform)
            }
    }

    fun restoreYouTubeSession() {
        // A session is restored only while the channel is verified; otherwise all YouTube state is
        // cleared.
        if (ytRepository.channelVerified) {
            // The row shows the channel's name as text and its picture as the image
            ytChannelTitle.value = ytRepository.channelTitle
            ytPictureUrl.value = ytRepository.channelPictureUrl
        } else {
            // Clears ConfigStore's session and channel fields as well as the YT LiveData.
            logout(Platform.YT)
        }
    }

    fun selectTab(index: Int) {
        // Tab 2 is kept back while multi select is off
        if (index == 2 && multiSelectEnabled.value == false) {
            // Example: at tab 1 with multi select off, selectTab(2) sets tabIndex to 1 again, so
            // observers see 1, and it sends tabChangeEvent(-1).
            tabIndex.value = tabIndexLive.value
            tabChangeEvent.value = OneShotEvent(-1)
        } else {
            tabIndex.value = index
        }
    }

    fun setMultiSelect(enabled: Boolean) {
        multiSelectEnabled.value = enabled
    }

    fun onPlatformClick(view: View, platform: Platform) {
        platformClickEvent.value = OneShotEvent(Pair(view, platform))
    }

    /**
     * Only the logged-in flag changes; names, pictures and repository state stay. As an
     * expression, the when needs a branch for every Platform value.
     */
    fun resetPlatformState(platform: Platform) {
        when (platform) {
            Platform.FB -> fbLoggedIn
            Platform.YT -> ytLoggedIn
            Platform.TW -> twLoggedIn
            Platform.CUSTOM -> thirdPartyLoggedIn
        }.setValue(false)
    }
}
