/*
 * Opens InfoActivity for each InfoPage, passing the page's ordinal in the type extra, and checks
 * the page text, the title and the ad banner. The checks go through the AdBannerBinding tagged on
 * the content view's first child. The expected text is read with DisplayUtils.readRawText from
 * each page's raw resource, and the test waits for the caption to match it.
 */
package com.lanmetec.mobistream.ui.info

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.ui.binding.AdBannerBinding
import app.util.DisplayUtils
import com.lanmetec.mobistream.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import screenrecorder.screenmirroring.R

@RunWith(RobolectricTestRunner::class)
class InfoActivityTest {

    /**
     * Koin is stopped after each test so that every activity build starts with a fresh container.
     */
    @After
    fun tearDown() = stopKoin()

    private fun open(page: InfoActivity.InfoPage): Pair<InfoActivity, AdBannerBinding> {
        // The page travels as its ordinal, so the number sent depends on the enum's order.
        val intent = Intent(RuntimeEnvironment.getApplication(), InfoActivity::class.java).putExtra("type", page.ordinal)
        val activity = Robolectric.buildActivity(InfoActivity::class.java, intent).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        return activity to root.getTag(R.id.dataBinding) as AdBannerBinding
    }

    @Test
    fun eachPageShowsItsRawTextWithTheBannerForAFreeUser() {
        val pages = mapOf(
            InfoActivity.InfoPage.COMMUNITY to (R.raw.community to R.string.title_community),
            InfoActivity.InfoPage.PRIVACY to (R.raw.privacy_policy to R.string.privacy_policy),
            InfoActivity.InfoPage.TERMS to (R.raw.terms_use to R.string.terms_of_use),
            InfoActivity.InfoPage.SUBS_INFO to (R.raw.subs_info to R.string.subs_info),
        )
        for ((page, res) in pages) {
            val (raw, title) = res
            val (activity, binding) = open(page)
            val text = DisplayUtils.readRawText(activity, raw)
            // Waits until the caption holds the whole raw text, since it is compared only after
            // the main looper has run.
            idleUntil { binding.caption.text.toString() == text }
            // page.name is the failure message, so a mismatch names the page it came from.
            assertEquals(page.name, text, binding.caption.text.toString())
            // No purchase is made in these tests, so the user is free and the banner must be
            // visible.
            assertEquals(View.VISIBLE, binding.adView.visibility)
            assertEquals(activity.getString(title), binding.headerBinding.subtitleView.text.toString())
        }
    }

    @Test
    fun backArrowClosesThePage() {
        val (activity, binding) = open(InfoActivity.InfoPage.TERMS)
        // The header's left icon is the back arrow. Idling lets its click finish the activity.
        binding.headerBinding.leftIconView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
