package com.lanmetec.mobistream

import android.content.Context
import app.di.LocalServer
import com.android.billingclient.api.StubPurchases
import com.lanmetec.mobistream.util.billing.BillingManager
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import webapi.standin.WebApiServer

/** Points the app's web clients at a server on this machine: the `server_url` preference (app.di.LocalServer). */
fun Context.useLocalServer(port: Int) {
    getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE).edit()
        .putString(LocalServer.KEY, "http://127.0.0.1:$port/").commit()
}

/** Points the RTMP ingest address that the code names (Twitch's) at the RTMP server on this machine: `ingest_url`. */
fun Context.useLocalIngest(port: Int) {
    getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE).edit()
        .putString(LocalServer.INGEST_KEY, "rtmp://127.0.0.1:$port").commit()
}

/**
 * A test's web API stand-in (games list as given), with the app's web clients pointed at it. After the
 * test it stops, and so do the app's Koin and the store's purchases (back to unpaid).
 */
class WebApiStandIn(games: String = "{}") : ExternalResource() {
    private val server = WebApiServer(0, games, 1935)

    override fun before() = RuntimeEnvironment.getApplication().useLocalServer(server.port)

    override fun after() {
        stopKoin()
        server.close()
        StubPurchases.clear()
        BillingManager.purchased = false
    }
}
