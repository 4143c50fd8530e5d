/*
 * Hosts the live-streaming home screen. It binds LiveViewModel to activity_live and turns each
 * view model event into a UI action, such as a login, a dialog, a toast or finishing the activity.
 * onCreate sets up the Facebook SDK and login callback, restores Facebook, YouTube and Twitch
 * sessions, and copies customRtmpUrl into thirdPartyName. Purchase state from BillingManager
 * drives setMultiSelect in onCreate, onResume and the billing callback, while users without a
 * purchase get a looping offer video and a banner ad. onPause and onResume carry the video
 * position across pauses, and onActivityResult feeds Facebook results and two request codes back
 * into the view model.
 */
package com.lanmetec.mobistream.ui.live

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.repository.DefaultYtRepository
import app.ui.binding.HomeScreenBinding
import app.ui.sheet.OneShotObserver
import app.live.ClearCookiesAction
import app.live.FacebookPublishLoginAction
import app.live.FinishLiveAction
import app.live.LiveLoginCallback
import app.live.LiveStopClickListener
import app.live.LiveViewModel
import app.live.LoopingPreparedListener
import app.live.OpenSingYtAction
import app.live.ShowConfigAction
import app.live.ShowOfferDialogAction
import app.live.ShowPlatformMenuAction
import app.live.ShowTextInputDialogAction
import app.live.ShowToastAction
import app.live.ShowTwitchLoginAction
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.google.android.gms.ads.AdRequest
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.util.ExponentialBackOff
import com.lanmetec.mobistream.BaseApplication
import com.lanmetec.mobistream.util.billing.BillingManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import screenrecorder.screenmirroring.R

class LiveActivity : AppCompatActivity() {

  companion object {
    /**
     * Writes the shared appOpenManager's isShowingAd flag; onDestroy sets it back to false when
     * this activity goes away.
     */
    @JvmStatic
    fun setAppOpenEnabled(activity: LiveActivity, enabled: Boolean) {
      BaseApplication.appOpenManager.isShowingAd = enabled
    }
  }

  private lateinit var binding: HomeScreenBinding

  private var billingManager: BillingManager? = null

  val viewModel: LiveViewModel by viewModel()

  /**
   * onActivityResult forwards every result here, and the LoginManager callback registered in
   * onCreate is attached to it, so Facebook login outcomes reach LiveLoginCallback.
   */
  private val callbackManager: CallbackManager = CallbackManagerImpl()

  /**
   * Offer video position, saved in onPause and sought to in onResume; it starts at 0 for each new
   * instance.
   */
  private var savedVideoPosition: Int = 0

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Pass on possible Facebook callbacks
    callbackManager.onActivityResult(requestCode, resultCode, data)

    // Request 872 turns multi-select on and 1004 restores the YouTube session, each only with
    // RESULT_OK; other codes and cancelled results change nothing here.
    when (requestCode) {
      872 -> if (resultCode == Activity.RESULT_OK) viewModel.setMultiSelect(true)
      1004 -> if (resultCode == Activity.RESULT_OK) viewModel.restoreYouTubeSession()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The Facebook SDK starts with the app id and client token from resources
    if (!FacebookSdk.isInitialized()) {
      FacebookSdk.setApplicationId(getString(R.string.facebook_app_id))
      FacebookSdk.setClientToken(getString(R.string.facebook_client_token))
      // The id and token are set before sdkInitialize so the SDK starts with them; the
      // isInitialized check skips all three calls on later creates in the same process.
      FacebookSdk.sdkInitialize(applicationContext)
    }

    binding = DataBindingUtil.setContentView(this, R.layout.activity_live)
    binding.setItem(viewModel)
    binding.lifecycleOwner = this

    // Every event stream goes through OneShotObserver with its own action, and each is bound to
    // this activity's lifecycle.
    viewModel.loginEventLive.observe(this, OneShotObserver(FacebookPublishLoginAction(this)))
    viewModel.unauthorizedEventLive.observe(this, OneShotObserver(OpenSingYtAction(this)))
    viewModel.navigateEventLive.observe(this, OneShotObserver(ShowTwitchLoginAction(this)))
    viewModel.messageEventLive.observe(this, OneShotObserver(ShowTextInputDialogAction(this)))
    viewModel.logoutEventLive.observe(this, OneShotObserver(ClearCookiesAction))
    viewModel.platformClickEventLive.observe(this, OneShotObserver(ShowPlatformMenuAction(this)))
    viewModel.selectedPlatformsEventLive.observe(this, OneShotObserver(ShowConfigAction(this)))
    viewModel.tabEventLive.observe(this, OneShotObserver(ShowToastAction(this)))
    viewModel.dialogEventLive.observe(this, OneShotObserver(FinishLiveAction(this)))
    viewModel.tabChangeEventLive.observe(this, OneShotObserver(ShowOfferDialogAction(this)))

    binding.premiumLayout.root.setOnClickListener(LiveStopClickListener(this))

    // Register the Facebook login callback
    LoginManager.getInstance().registerCallback(
        callbackManager, LiveLoginCallback(this)
    )

    // Initialize credentials.
    val credential = GoogleAccountCredential.usingOAuth2(applicationContext, DefaultYtRepository.SCOPES)
        .setBackOff(ExponentialBackOff())

    // Track purchase state
    billingManager = BillingManager(this, savedInstanceState) {
      // Later purchase changes arrive through this callback; the statement below applies the state
      // already known at creation.
      viewModel.setMultiSelect(it)
    }
    viewModel.setMultiSelect(BillingManager.purchased)

    // Facebook session still valid
    if (AccessToken.getCurrentAccessToken()?.isExpired == false) {
      // A null token makes the check null rather than false, so the profile is refreshed only for
      // an existing token that has not expired.
      viewModel.refreshProfile()
    }

    // Runs on every create whatever the login state; request 1004 repeats it after a successful
    // result.
    viewModel.restoreYouTubeSession()

    // Maybe refresh Twitch data
    val twitchUser = viewModel.twRepository.getTwitchUser()
    // With a saved Twitch user, the name and picture show at once, and fetchTwInfo runs only if an
    // auth token is also stored.
    if (twitchUser != null) {
      viewModel.twDisplayName.value = twitchUser.displayName
      viewModel.twPictureUrl.value = twitchUser.imageUrl
      viewModel.twRepository.authToken?.let {
        viewModel.fetchTwInfo(it, false)
      }
    }

    // Copies customRtmpUrl from the cache repository into thirdPartyName.
    viewModel.thirdPartyName.value = viewModel.cacheRepository.customRtmpUrl

    if (billingManager != null && !BillingManager.purchased) {
      // Load discount offer video only for users who didn't purchase
      binding.premiumLayout.videoView.apply {
        // The raw clip is addressed by an android.resource URI built from the package name and the
        // resource id.
        setVideoURI(Uri.parse("android.resource://" + packageName + "/" + R.raw.discount_offer))
        // The listener is set before start so it is in place when preparation finishes.
        setOnPreparedListener(LoopingPreparedListener())
        start()
        requestLayout()
      }

      // Load ad into the banner
      val adRequest = AdRequest.Builder().build()
      binding.adView.loadAd(adRequest)
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    billingManager?.saveState(outState)
  }

  override fun onDestroy() {
    // The flag is cleared before the superclass teardown runs.
    BaseApplication.appOpenManager.isShowingAd = false
    super.onDestroy()
  }

  override fun onPause() {
    super.onPause()
    binding.premiumLayout.videoView.apply {
      // The position is saved only if the video was playing, so a paused or never-started video
      // keeps the earlier value.
      if (isPlaying) {
        pause()
        savedVideoPosition = currentPosition
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // onActivityResult runs before onResume: a multi-select that request 872 just gave stays.
    viewModel.setMultiSelect(BillingManager.purchased || viewModel.multiSelectEnabledLive.value == true)
    // Resume the offer video if it is visible
    binding.premiumLayout.videoView.apply {
      // Only a visible video that is not playing is restarted, from savedVideoPosition, which
      // stays 0 until a pause saves one.
      if (visibility == View.VISIBLE && !isPlaying) {
        seekTo(savedVideoPosition)
        start()
      }
    }
  }
}
