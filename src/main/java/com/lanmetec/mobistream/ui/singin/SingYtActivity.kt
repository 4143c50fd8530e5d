package com.lanmetec.mobistream.ui.singin

import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.repository.DefaultYtRepository
import app.ui.binding.BrowserBinding
import app.ui.binding.PlayerControlsBaseBinding
import app.ui.sheet.OneShotObserver
import app.ui.singin.listeners.ActivityFinishObserver
import app.ui.singin.listeners.ClearCredentialAction
import app.ui.singin.listeners.ErrorDialogObserver
import app.ui.singin.listeners.LaunchIntentAction
import app.ui.singin.listeners.PermissionGrantTask
import app.ui.singin.listeners.ReloadObserver
import app.ui.singin.listeners.SaveCredentialAction
import app.ui.singin.listeners.ShowToastAction
import app.ui.singin.listeners.SignInObserver
import app.ui.singin.listeners.SingYtViewModel
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.util.ExponentialBackOff
import org.koin.androidx.viewmodel.ext.android.viewModel
import screenrecorder.screenmirroring.R

/**
 * YouTube sign-in, started by LiveActivity for result 1004: choose a Google account, read its
 * channel, check that the channel is verified and may stream live (the YouTube pages for both open
 * here), and report RESULT_OK once an account is saved or cleared.
 */
class SingYtActivity : AppCompatActivity() {

    companion object {
        const val REQUEST_ACCOUNT_PICKER = 1000
        const val REQUEST_AUTHORIZATION = 1001
        const val REQUEST_GOOGLE_PLAY_SERVICES = 1002
    }

    val viewModel: SingYtViewModel by viewModel()

    lateinit var mCredential: GoogleAccountCredential

    private lateinit var binding: PlayerControlsBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_singin_yt)
        binding.setPlayer(viewModel)
        binding.lifecycleOwner = this

        mCredential = GoogleAccountCredential.usingOAuth2(applicationContext, DefaultYtRepository.SCOPES)
            .setBackOff(ExponentialBackOff())
        viewModel.account.value = mCredential.selectedAccountName

        viewModel.signInAction.observe(this, SignInObserver(this))
        viewModel.dataFetched.observe(this, ReloadObserver(this))
        viewModel.message.observe(this, ErrorDialogObserver(this))
        viewModel.dismissAction.observe(this, ActivityFinishObserver(this))
        viewModel.errorCode.observe(this, OneShotObserver(ShowToastAction(this)))
        viewModel.intentRequest.observe(this, OneShotObserver(LaunchIntentAction(this)))
        viewModel.openUrlAction.observe(this, OneShotObserver(::openPage))
        // Back to the logged-out step: the chosen account is let go
        viewModel.step.observe(this) { step ->
            if (step == null && viewModel.account.value != null) {
                ClearCredentialAction(this)(Unit)
                viewModel.account.value = null
            }
        }
    }

    /**
     * Chooses an account if none is chosen yet, then reads its channel. Play services must be
     * there; otherwise its error dialog shows.
     */
    fun syncYoutubeData() {
        val availability = GoogleApiAvailability.getInstance()
        val status = availability.isGooglePlayServicesAvailable(this)
        when {
            status != ConnectionResult.SUCCESS && availability.isUserResolvableError(status) ->
                ShowToastAction(this)(status)
            mCredential.selectedAccountName == null ->
                startActivityForResult(mCredential.newChooseAccountIntent(), REQUEST_ACCOUNT_PICKER)
            else -> viewModel.fetchYtData(mCredential, false)
        }
    }

    /** Checks whether the channel is verified and whether it may stream live. */
    fun startLiveBroadcast() {
        viewModel.checkChannelVerification(mCredential)
        viewModel.checkLiveStreamEnabled(getString(R.string.app_name), getString(R.string.app_name))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_ACCOUNT_PICKER -> {
                val accountName = data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME) ?: return
                SaveCredentialAction(this)(accountName)
                viewModel.account.value = accountName
                syncYoutubeData()
            }
            REQUEST_AUTHORIZATION, REQUEST_GOOGLE_PLAY_SERVICES -> syncYoutubeData()
        }
    }

    /**
     * Opens a YouTube page (channel verification, live streaming) in a WebView; the page may ask
     * for the camera and the microphone. Closing it checks the channel again.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun openPage(url: String) {
        val page = BrowserBinding.inflate(LayoutInflater.from(this))
        page.browserView.settings.javaScriptEnabled = true
        page.browserView.webViewClient = WebViewClient()
        page.browserView.webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest?) {
                runOnUiThread(PermissionGrantTask(request))
            }
        }
        page.browserView.loadUrl(url)
        AlertDialog.Builder(this, R.style.DialogFullScreen)
            .setView(page.root)
            .setOnDismissListener { startLiveBroadcast() }
            .show()
    }
}
