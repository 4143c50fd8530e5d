/*
 * Writes the mock server's root URL into the app's default preferences under LocalServer.KEY in
 * the constructor, before any client exists; create then builds Retrofit clients on the base URL
 * that LocalServer.url gives for a named address.
 */
package app.repository

import android.app.Application
import android.content.Context
import app.di.LocalServer
import okhttp3.mockwebserver.MockWebServer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/** Points the app's local-server setting at the test's web server (127.0.0.1) and makes its clients. */
class WebApis(val app: Application, val server: MockWebServer) {

    val preferences = app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE)

    init {
        preferences.edit().putString(LocalServer.KEY, server.url("/").toString()).commit()
    }

    /**
     * Scalars is added before Gson, and Retrofit asks converter factories in that order, so String
     * and primitive bodies stay raw text while other types go through JSON.
     */
    fun <T> create(api: Class<T>, named: String): T = Retrofit.Builder()
        .baseUrl(LocalServer.url(app, named))
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(api)
}
