package app.di

import android.content.Context
import okhttp3.HttpUrl
import screenrecorder.screenmirroring.R

/**
 * The setting that points the web clients at this machine: preference "server_url" in the app's
 * preferences. Unset, it is the string resource server_url for an address that the code names by a
 * fixed IP (the games server), and the named address itself for a named host. A client keeps the
 * path of the address that the code names and takes the scheme, host and port of the setting.
 */
object LocalServer {
    const val KEY = "server_url"

    fun url(context: Context, named: String): String {
        val preferences = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        val local = preferences.getString(KEY, null)
            ?: context.getString(R.string.server_url).takeIf { HttpUrl.get(named).host().matches(Regex("[0-9.]+")) }
        if (local.isNullOrEmpty()) return named
        val server = HttpUrl.get(local)
        return HttpUrl.get(named).newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString()
    }
}
