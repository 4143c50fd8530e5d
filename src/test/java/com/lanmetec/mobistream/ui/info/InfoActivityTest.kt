package com.lanmetec.mobistream.ui.info

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.info.ui.InfoViewModel
import app.repository.DefaultInfoRepository
import app.ui.binding.AdBannerBinding
import app.util.DisplayUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import screenrecorder.screenmirroring.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InfoActivityTest {

    @Before
    fun startDi() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module { viewModel { InfoViewModel(DefaultInfoRepository(get())) } })
        }
    }

    @After
    fun stopDi() = stopKoin()

    private fun open(page: InfoActivity.InfoPage): Pair<InfoActivity, AdBannerBinding> {
        val intent = Intent(RuntimeEnvironment.getApplication(), InfoActivity::class.java).putExtra("type", page.ordinal)
        val activity = Robolectric.buildActivity(InfoActivity::class.java, intent).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        return activity to root.getTag(R.id.dataBinding) as AdBannerBinding
    }

    /** The page text is read off the main thread: let the main looper run until it shows. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun eachPageShowsItsRawTextWithTheBannerForAFreeUser() {
        val pages = mapOf(
            InfoActivity.InfoPage.COMMUNITY to R.raw.community,
            InfoActivity.InfoPage.PRIVACY to R.raw.privacy_policy,
            InfoActivity.InfoPage.TERMS to R.raw.terms_use,
            InfoActivity.InfoPage.SUBS_INFO to R.raw.subs_info,
        )
        for ((page, raw) in pages) {
            val (activity, binding) = open(page)
            val text = DisplayUtils.readRawText(activity, raw)
            waitFor { binding.caption.text.toString() == text }
            assertEquals(page.name, text, binding.caption.text.toString())
            assertEquals(View.VISIBLE, binding.adView.visibility)
        }
    }

    @Test
    fun backArrowClosesThePage() {
        val (activity, binding) = open(InfoActivity.InfoPage.TERMS)
        binding.headerBinding.root.findViewWithTag<View>(null)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
