package com.lanmetec.mobistream.ui.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.splash.SplashBillingTask
import app.ui.binding.ShapesAnimationBinding
import screenrecorder.screenmirroring.R

/**
 * Launcher screen. It shows the shapes animation while SplashBillingTask asks billing whether the
 * user has paid, and SplashRouteAction goes on to the main screen or the paywall.
 */
class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ShapesAnimationBinding
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        handler.post(SplashBillingTask(this))
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
