/*
 * Starts SplashActivity with no purchase recorded and checks that it opens PremiumActivity and
 * finishes itself; Koin is stopped after each test.
 */
package com.lanmetec.mobistream

import com.lanmetec.mobistream.ui.premium.PremiumActivity
import com.lanmetec.mobistream.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun unpaidUserGoesFromTheSplashToThePaywall() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Idles the main looper so the work the splash posts has run before the checks.
        ShadowLooper.idleMainLooper()
        assertEquals(PremiumActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
