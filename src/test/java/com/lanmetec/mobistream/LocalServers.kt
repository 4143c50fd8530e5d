package com.lanmetec.mobistream

import android.content.Context
import app.di.LocalServer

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
