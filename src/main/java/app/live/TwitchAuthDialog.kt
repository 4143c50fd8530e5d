/*
 * Shows a full-screen dialog whose WebView runs the Twitch OAuth implicit-grant flow and passes
 * the resulting access token to onAuthResult. onCreate builds the authorize URL from clientId and
 * installs a WebViewClient. onPageStarted and onPageFinished toggle the progress bar, and
 * onPageFinished either reloads the authorize page or reads the token from the redirect URL. Once
 * a token is delivered, the dialog dismisses itself.
 */
package app.live

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.binding.BrowserBinding
import screenrecorder.screenmirroring.R

/**
 * onAuthResult can be set after construction; while it is null, a parsed token is dropped and the
 * dialog still closes.
 */
class TwitchAuthDialog(
    context: Context,
    private val clientId: String,
    var onAuthResult: ((String) -> Unit)? = null
) : AlertDialog(context, R.style.DialogFullScreen) {
    /**
     * Inflated at construction, before onCreate attaches it with setContentView.
     */
    private val binding: BrowserBinding = BrowserBinding.inflate(LayoutInflater.from(context))

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Let the dialog take focus and show the keyboard
        window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )

        setContentView(binding.root)

        // Stays empty until a token is parsed, and the home-page check below depends on that.
        var twitchToken = ""
        // The redirect target is the Twitch home page, so both the post-login landing page and the
        // token redirect arrive under it. The scopes are space-separated and are not URL-encoded
        // here.
        val authUrl = "https://id.twitch.tv/oauth2/authorize" +
                "?client_id=" + clientId +
                "&redirect_uri=https://www.twitch.tv/" +
                "&response_type=token" +
                "&scope=" + "user_read channel_read channel_editor"

        binding.browserView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                setLoading(false)

                url ?: return

                // Before the token is obtained, the Twitch home page opens the auth page
                if (twitchToken.isEmpty() && (url == "https://www.twitch.tv/" || url == "https://m.twitch.tv/")) {
                    binding.browserView.loadUrl(authUrl)

                    return
                }

                // After auth redirect
                if (!url.startsWith("https://www.twitch.tv/") && !url.startsWith("https://m.twitch.tv/")) return

                // The token starts 13 characters after the match, the length of access_token=, and
                // runs up to the next &. With no & after it, nothing is taken. Example: a URL
                // ending in #access_token=abc&scope=x yields abc.
                val accessPosition = url.indexOf("access_token=")
                val trimPosition = url.indexOf("&", accessPosition)
                if (accessPosition == -1 || trimPosition == -1) return

                twitchToken = url.substring(
                    accessPosition + 13,
                    trimPosition
                )
                if (twitchToken.isEmpty()) return

                // The callback runs before dismiss, while the dialog is still showing.
                onAuthResult?.invoke(twitchToken)
                dismiss()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                setLoading(true)
            }
        }

        binding.browserView.settings.userAgentString =
            "Mozilla/5.0 (Linux; Android 5.1.1; Nexus 5 Build/LMY48M; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/44.0.2403.117 Mobile Safari/537.36"
        binding.browserView.settings.javaScriptEnabled = true
        binding.browserView.loadUrl(authUrl)

        setOnDismissListener(DialogDismissListener(this))
    }

    private fun setLoading(isLoading: Boolean) {
        binding.progressBar.apply {
            visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
        }
    }
}
