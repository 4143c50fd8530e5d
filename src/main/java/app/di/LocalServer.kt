package app.di

import android.content.Context
import okhttp3.HttpUrl
import java.net.URI
import screenrecorder.screenmirroring.R

/**
 * The setting that points the web clients at this machine: preference "server_url" in the app's
 * preferences. Unset, it is the string resource server_url for an address that the code names by a
 * fixed IP (the games server), and the named address itself for a named host. A client keeps the
 * path of the address that the code names and takes the scheme, host and port of the setting.
 * Preference "ingest_url" does the same for an RTMP ingest address that the code names (Twitch's).
 */
object LocalServer {
    const val KEY = "server_url"
    const val INGEST_KEY = "ingest_url"

    fun ingest(context: Context, named: String): String {
        val local = preferences(context).getString(INGEST_KEY, null) ?: return named
        val server = URI(local)
        return URI(server.scheme, null, server.host, server.port, URI(named).path, null, null).toString()
    }

    fun url(context: Context, named: String): String {
        val local = preferences(context).getString(KEY, null)
            ?: context.getString(R.string.server_url).takeIf { HttpUrl.get(named).host().matches(Regex("[0-9.]+")) }
        if (local.isNullOrEmpty()) return named
        val server = HttpUrl.get(local)
        return HttpUrl.get(named).newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString()
    }

    private fun preferences(context: Context) =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
}
