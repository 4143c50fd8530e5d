package com.lanmetec.mobistream

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import rtmp.standin.RtmpServer
import screenrecorder.screenmirroring.R
import java.util.concurrent.TimeUnit
import webapi.standin.WebApiServer

/**
 * Starts the app as the phone's launcher would, under Robolectric, with the web API and RTMP stand-ins
 * on this machine (the `server_url` preference points the web clients at them, `ingest_url` Twitch's ingest), and lets it run its course: each screen that opens is printed with the texts and ids of its visible views. Not a test: run it
 * with `mvn -B -q test -Dtest=LaunchApp` (README).
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {

    @Test
    fun launch() {
        val context = RuntimeEnvironment.getApplication()
        // the web APIs and the RTMP ingest are the stand-ins on this machine, and the web clients go there
        val rtmp = RtmpServer()
        val web = WebApiServer(0, context.resources.openRawResource(R.raw.games).bufferedReader().readText(), rtmp.port)
        context.useLocalServer(web.port)
        context.useLocalIngest(rtmp.port)
        println("== web APIs on http://127.0.0.1:${web.port}/, RTMP ingest on port ${rtmp.port}")
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(context.packageName)
        intent = intent!!.setComponent(context.packageManager.resolveActivity(intent, 0)!!.activityInfo
            .let { android.content.ComponentName(it.packageName, it.name) })
        var screens = 0
        while (intent != null && screens++ < MAX_SCREENS) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
            println("== screen: ${type.name}${if (activity.isFinishing) " (finished)" else ""}")
            print(activity.window.decorView, "  ")
            intent = shadowOf(activity).nextStartedActivity
        }
        web.close()
        rtmp.close()
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        if (id != null || text != null) {
            println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { " \"$it\"" } ?: ""}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }

    private companion object {
        const val MAX_SCREENS = 10
    }
}
