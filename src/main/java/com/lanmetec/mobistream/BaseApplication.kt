/*
 * Sets up process-wide services when the app starts: multidex first, then Koin with five modules
 * bound to the application context, then the Rx main-thread scheduler, and last a single
 * AppOpenManager kept in the companion object. The manager exists only once onCreate has run, so
 * reading appOpenManager before that throws UninitializedPropertyAccessException.
 */
package com.lanmetec.mobistream

import android.annotation.SuppressLint
import android.app.Application
import android.os.Looper
import androidx.multidex.MultiDex
import app.di.networkModule
import app.di.presenterModule
import app.di.repositoryModule
import app.di.storageModule
import app.di.viewModelModule
import com.lanmetec.mobistream.util.admob.AppOpenManager
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class BaseApplication: Application() {

    override fun onCreate() {
        super.onCreate()
        MultiDex.install(this)
        startKoin {
            androidContext(this@BaseApplication)
            modules(listOf(
                storageModule,
                networkModule,
                repositoryModule,
                presenterModule,
                viewModelModule
            ))
        }
        // Rx code that targets AndroidSchedulers.mainThread() gets a scheduler tied to the main
        // looper (built here: mainThread() itself is not ready while this handler runs).
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper(), true) }
        // Created last, after Koin and the Rx scheduler are in place, and stored statically so
        // code anywhere in the process can reach it.
        appOpenManager = AppOpenManager(this)
    }

    companion object {

        @SuppressLint("StaticFieldLeak")
        lateinit var appOpenManager: AppOpenManager

    }

}
