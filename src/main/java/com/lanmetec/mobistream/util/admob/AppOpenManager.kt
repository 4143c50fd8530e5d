/*
 * Registers itself for activity lifecycle callbacks when constructed, so each activity start
 * either shows the cached app-open ad or starts loading one. It holds at most one ad and runs at
 * most one load at a time. Loading is skipped while BillingManager.purchased is true. A shown ad
 * is dropped from the cache before it is shown, so the next start fetches a fresh one.
 */
package com.lanmetec.mobistream.util.admob

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.lanmetec.mobistream.util.billing.BillingManager

/**
 * Shows an app-open ad when a free user comes back to the app. Screens that leave the app for a
 * moment (a sign-in page) set [isShowingAd] so that coming back shows none.
 */
class AppOpenManager(private val application: Application) : Application.ActivityLifecycleCallbacks {

    var isShowingAd = false
    private var appOpenAd: AppOpenAd? = null
    private var loading = false

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    private fun fetchAd() {
        // These guards keep at most one request in flight, never replace an ad already held, and
        // skip loading for subscribers.
        if (loading || appOpenAd != null || BillingManager.purchased) return
        loading = true
        AppOpenAd.load(application, AD_UNIT_ID, AdRequest.Builder().build(),
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    loading = false
                    appOpenAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // Clearing the flag lets the next activity start try again; the error itself
                    // is dropped.
                    loading = false
                }
            })
    }

    override fun onActivityStarted(activity: Activity) {
        val ad = appOpenAd
        // With no ad yet, with a screen that set isShowingAd, or for a subscriber, no ad is shown
        // and this start is used to fetch one instead.
        if (ad == null || isShowingAd || BillingManager.purchased) {
            fetchAd()
            return
        }
        // Cleared before showing so the same ad is never shown twice and the next start loads a
        // new one.
        appOpenAd = null
        ad.show(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    private companion object {
        const val AD_UNIT_ID = "ca-app-pub-3940256099942544/3419835294"
    }
}
