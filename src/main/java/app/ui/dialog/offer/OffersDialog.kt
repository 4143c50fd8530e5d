/*
 * Dialog fragment that shows offer pages in a pager. A negative start index shows all five offers
 * in a looping adapter with indicator dots, and pages advance every four seconds. onStart posts
 * autoAdvanceRunnable on a shared handler, advancePage reposts it, the page-change listener pauses
 * and restarts it around user scrolls, and onStop clears the handler. Any other start index shows
 * a single offer. Clicks pass through OfferClickListener, which dismisses the dialog and runs
 * onActionClick for the action button.
 */
package app.ui.dialog.offer

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import app.ui.binding.PagerBinding
import app.ui.pager.PagerIndicatorPageListener
import screenrecorder.screenmirroring.R

class OffersDialog(
    private val startIndex: Int
) : DialogFragment() {
    @JvmField
    var onActionClick: (() -> Unit)? = null
    private lateinit var binding: PagerBinding
    private var adapter: OfferAdapter? = null
    /**
     * Set in onStop and checked in onStart, so a dialog that returns to the foreground closes
     * itself instead of resuming.
     */
    private var stopped = false
    // A negative start index runs the carousel, which advances by itself; any other shows that offer alone
    private val autoAdvance = startIndex < 0
    /**
     * Shared with OfferPageChangeListener. Both it and onStop clear it entirely, and that is what
     * ends the advance chain.
     */
    val handler = Handler(Looper.getMainLooper())

    val autoAdvanceRunnable: Runnable = PlayerPrepareRunnable(this)

    fun advancePage() {
        // Example: while looping, currentItem 3 moves to 4, which is below Int.MAX_VALUE. With one
        // non-looping item, next is 1, not below 1, so the page stays put.
        val next = (binding.viewPager.currentItem + 1)
        if (next < (adapter?.itemCount ?: 0)) binding.viewPager.setCurrentItem(next, true)
        // Posts the next advance unconditionally. Only removing callbacks on the handler ends
        // the chain.
        handler.postDelayed(autoAdvanceRunnable, 4000)
    }

    fun resolveString(@StringRes id: Int): String {
        return requireContext().getString(id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Material_Dialog_Alert)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // ColorDrawable(0) is fully transparent, so only the pager layout is drawn over a screen
        // dimmed by 0.8.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.setDimAmount(0.8F)
        // binding is assigned only here. advancePage and onViewCreated read it and would throw if
        // they ran before this point.
        return PagerBinding.inflate(inflater, container, false).apply { binding = this }.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the callback, so nothing fires after the fragment is destroyed.
        onActionClick = null
    }

    override fun onStart() {
        super.onStart()
        // The first advance comes four seconds after the dialog becomes visible. The post is made
        // even when the dialog is about to dismiss itself on the next line.
        if (autoAdvance) handler.postDelayed(autoAdvanceRunnable, 4000)
        if (stopped) dismiss()
    }

    override fun onStop() {
        super.onStop()
        stopped = true
        // Stops auto-advance while the dialog is hidden, since every pending post on the handler
        // is removed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val offers = listOf<OfferItem>(
            AnimationOfferItem(
                title = resolveString(R.string.offer_title_1),
                titleColor = R.color.offer_title_1,
                titleBackground = R.drawable.bg_offer_title_1,
                subtitle = resolveString(R.string.offer_subtitle_1),
                message = resolveString(R.string.offer_message_1),
                messageBackground = R.drawable.bg_offer_message_1,
                button = resolveString(R.string.offer_button_1),
                buttonBackground = R.drawable.bg_offer_btn_1,
                animationBackground = R.drawable.bg_offer_anim_1,
                closeIcon = R.drawable.ic_close_offer_1,
                "lottie_rtmp.json",
                "rtmp/images/"
            ),
            AnimationOfferItem(
                title = resolveString(R.string.offer_title_2),
                titleColor = R.color.offer_title_2,
                titleBackground = R.drawable.bg_offer_title_2,
                subtitle = resolveString(R.string.offer_subtitle_2),
                message = resolveString(R.string.offer_message_2),
                messageBackground = R.drawable.bg_offer_message_2,
                button = resolveString(R.string.offer_button_2),
                buttonBackground = R.drawable.bg_offer_btn_2,
                animationBackground = R.drawable.bg_offer_anim_2,
                closeIcon = R.drawable.ic_close_offer_2,
                "lottie_multistream.json",
                "multistream/images/",
            ),
            AnimationOfferItem(
                title = resolveString(R.string.offer_title_3),
                titleColor = R.color.offer_title_3,
                titleBackground = R.drawable.bg_offer_title_3,
                subtitle = resolveString(R.string.offer_subtitle_3),
                message = resolveString(R.string.offer_message_3),
                messageBackground = R.drawable.bg_offer_message_3,
                button = resolveString(R.string.offer_button_3),
                buttonBackground = R.drawable.bg_offer_btn_3,
                animationBackground = R.drawable.bg_offer_anim_3,
                closeIcon = R.drawable.ic_close_offer_3,
                "lottie_watermark.json",
                "watermark/images/",
            ),
            VideoOfferItem(
                title = resolveString(R.string.offer_title_4),
                titleColor = R.color.offer_title_4,
                titleBackground = R.drawable.bg_offer_title_4,
                subtitle = resolveString(R.string.offer_subtitle_4),
                message = resolveString(R.string.offer_message_4),
                messageBackground = R.drawable.bg_offer_message_4,
                button = resolveString(R.string.offer_button_4),
                buttonBackground = R.drawable.bg_offer_btn_4,
                animationBackground = R.drawable.bg_offer_anim_4,
                closeIcon = R.drawable.ic_close_offer_4,
                R.drawable.ic_offer_4,
                R.raw.video_offer_4,
                R.drawable.img_offer_phone_4,
            ),
            VideoOfferItem(
                title = resolveString(R.string.offer_title_5),
                titleColor = R.color.offer_title_5,
                titleBackground = R.drawable.bg_offer_title_5,
                subtitle = resolveString(R.string.offer_subtitle_5),
                message = resolveString(R.string.offer_message_5),
                messageBackground = R.drawable.bg_offer_message_5,
                button = resolveString(R.string.offer_button_5),
                buttonBackground = R.drawable.bg_offer_btn_5,
                animationBackground = R.drawable.bg_offer_anim_5,
                closeIcon = R.drawable.ic_close_offer_5,
                R.drawable.ic_offer_5,
                R.raw.video_offer_5,
                R.drawable.img_offer_phone_5,
            ),
        ).let {
            // Example: startIndex 3 keeps only the first VideoOfferItem. startIndex 7 is neither
            // negative nor below 5, so it keeps the full list, but looping stays off and only
            // offers[0] is shown.
            if (!autoAdvance && startIndex < it.size) listOf(it[startIndex])
            else it
        }
        this.adapter = OfferAdapter(offers, OfferClickListener(this@OffersDialog))
        // Looping, and with it the Int.MAX_VALUE page count, is on only in carousel mode.
        adapter?.loop = autoAdvance
        binding.viewPager.adapter = adapter
        if (autoAdvance) {
            binding.pageControl.apply {
                val viewPager = this@OffersDialog.binding.viewPager
                val adapter = viewPager.adapter
                if (adapter != null) {
                    // The dots follow the five real offers, not the adapter's huge count. The
                    // selected dot is currentItem % 5, so page 0 selects the first dot.
                    val itemCount = offers.size
                    indicatorContainer.removeAllViews()
                    repeat(itemCount) { indicatorContainer.addView(createIndicator()) }
                    selectedIndex = viewPager.currentItem % itemCount
                    selectIndicator(indicatorContainer.getChildAt(selectedIndex) as FrameLayout, false)
                    viewPager.registerOnPageChangeCallback(PagerIndicatorPageListener(this, itemCount))
                }
            }
            // Keeps up to two pages on each side bound, so neighbouring animations and videos are
            // ready before they scroll into view.
            binding.viewPager.offscreenPageLimit = 2
            // Registered only in carousel mode, so a single-offer dialog never schedules advances
            // from scrolling.
            binding.viewPager.registerOnPageChangeCallback(OfferPageChangeListener(this@OffersDialog))
        }
    }

    companion object
}
