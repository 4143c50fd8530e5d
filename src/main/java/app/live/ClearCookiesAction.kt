package app.live

/**
 *Simple enfaçage de vider les cookies
 */

val ClearCookiesAction = object : (Unit) -> Unit {

    override fun invoke(action: Unit) {
        // This clears all WebView cookies; null means no completion callback.
        android.webkit.CookieManager.getInstance().removeAllCookies(null)
    }
}
