/*
 * Premium offer screen: a looping promo video in a header sized from the screen width, an offer
 * pager that slides forward every 3 seconds, and buttons for trial, monthly and yearly plans plus
 * privacy and terms links. The shared main-thread handler drives the auto-slide; onPause clears it
 * and stores the video position, and onResume seeks back and schedules a new task. A purchase
 * result either opens the main screen or returns RESULT_OK to the caller, and it always re-enables
 * the buttons.
 */
package com.lanmetec.mobistream.ui.premium

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.ui.binding.VideoHeaderBinding
import app.premium.listeners.NoOpInsetsHandler
import app.premium.listeners.OfferPagerAdapter
import app.premium.listeners.PremiumAutoSlideTask
import app.premium.listeners.PremiumCloseClickListener
import app.premium.listeners.PremiumMonthlyClickListener
import app.premium.listeners.PremiumPageChangeListener
import app.premium.listeners.PremiumPrivacyClickListener
import app.premium.listeners.PremiumResumeTask
import app.premium.listeners.PremiumTermsClickListener
import app.premium.listeners.PremiumTrialClickListener
import app.premium.listeners.PremiumVideoPreparedListener
import app.premium.listeners.PremiumYearlyClickListener
import com.lanmetec.mobistream.ui.main.MainActivity
import com.lanmetec.mobistream.util.billing.BillingManager
import app.util.DisplayUtils
import kotlin.math.roundToInt
import screenrecorder.screenmirroring.R

class PremiumActivity() : AppCompatActivity() {
    lateinit var binding: VideoHeaderBinding

    /**
     * Video position in milliseconds, written only if the video was playing at pause time;
     * onResume seeks to it.
     */
    @JvmField
    var playbackPosition = 0

    /**
     * Main-thread handler that carries the auto-slide and resume tasks; onPause removes everything
     * queued on it.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    lateinit var adapter: OfferPagerAdapter

    lateinit var billingManager: BillingManager

    /**
     * Enables or disables the trial, monthly and yearly purchase buttons together;
     * onPurchaseResult turns them back on.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        val innerBinding = binding.contentBinding
        innerBinding.includedLayout.frameLayout.isEnabled = enabled
        innerBinding.includedLayout.layoutFirst.isEnabled = enabled
        innerBinding.includedLayout.layoutSecond.isEnabled = enabled
    }

    /**
     * Stops on the last page and does not wrap, but still posts the next slide task every 3000 ms
     * until onPause clears the handler.
     */
    fun advancePage() {
        if (binding.pagerOffers.currentItem < adapter.count - 1) {
            binding.pagerOffers.currentItem = binding.pagerOffers.currentItem + 1
        }
        handler.postDelayed(PremiumAutoSlideTask(this), 3000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_premium
        )
        val layoutParams = binding.appBar.layoutParams as ViewGroup.MarginLayoutParams
        // Uses the full-screen width from system metrics, not the view width: 1080 px wide gives
        // 1080 / 1.08 = 1000 px of header height.
        layoutParams.height =
            (Resources.getSystem().displayMetrics.widthPixels / 1.08f).roundToInt()
        binding.appBar.requestLayout()
        val innerBinding = binding.contentBinding
        innerBinding.includedLayout.textSecond.text = DisplayUtils.readRawText(
            this,
            R.raw.subs_info
        )
        val privacy = innerBinding.includedLayout.textFirst
        // The OR keeps the existing paint flags and only adds underlining.
        privacy.paintFlags = privacy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        privacy.setOnClickListener(PremiumPrivacyClickListener(this))
        val terms = innerBinding.includedLayout.textThird
        terms.paintFlags = terms.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        terms.setOnClickListener(PremiumTermsClickListener(this))
        DisplayUtils.doOnApplyWindowInsets(
            binding.coordinatorLayout, NoOpInsetsHandler
        )
        adapter = OfferPagerAdapter(
            listOf(
                getString(R.string.premium_privilege_1),
                getString(R.string.premium_privilege_2),
                getString(R.string.premium_privilege_3),
                getString(R.string.premium_privilege_4)
            )
        )
        // The page indicator is wired to the pager before the pager gets its adapter.
        innerBinding.includedLayout.pageControl.setupPageControlWithPager(binding.pagerOffers)
        binding.pagerOffers.adapter = adapter
        binding.pagerOffers.addOnPageChangeListener(PremiumPageChangeListener(this))
        // Bundled raw video, addressed by its resource id
        val uri = Uri.parse(
            "android.resource://" + packageName + "/" + R.raw.promo_video
        )
        binding.videoView.setVideoURI(uri)
        binding.videoView.setOnPreparedListener(PremiumVideoPreparedListener.instance)
        binding.videoView.start()
        binding.videoView.requestLayout()
        val bottomSheet = innerBinding.includedLayout
        bottomSheet.frameLayout.setOnClickListener(PremiumTrialClickListener(this))
        bottomSheet.layoutFirst.setOnClickListener(PremiumMonthlyClickListener(this))
        bottomSheet.layoutSecond.setOnClickListener(PremiumYearlyClickListener(this))
        binding.imageClose.setOnClickListener(PremiumCloseClickListener(this))
        // Created last, after every view and listener is in place; the same instance saves its
        // state in onSaveInstanceState.
        billingManager = BillingManager(this, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // The position is read only while the video is playing; otherwise the value stored earlier
        // is kept.
        if (binding.videoView.isPlaying) {
            binding.videoView.pause()
            playbackPosition = binding.videoView.currentPosition
        }
        // A null token removes every pending callback, so no slide task runs while the screen is
        // in the background.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Each resume restarts playback from the stored position and posts a resume task after
        // 3000 ms.
        if (!binding.videoView.isPlaying) {
            binding.videoView.seekTo(playbackPosition)
            binding.videoView.start()
        }
        handler.postDelayed(PremiumResumeTask(this), 3000)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        billingManager.saveState(outState)
    }

    fun onPurchaseResult(success: Boolean) {
        if (success) {
            // A null calling activity means no one used startActivityForResult, so there is no
            // caller to return to and the main screen opens instead.
            if (callingActivity == null) {
                MainActivity.Companion.start(this)
                finish()
            } else {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        // The buttons are enabled again on both success and failure.
        setButtonsEnabled(true)
    }

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, PremiumActivity::class.java)
            // Request code 872 is the value OverlayActivity checks in onActivityResult to detect a
            // completed purchase.
            activity.startActivityForResult(
                intent,
                872
            )
        }
    }
}
