/*
 * Draws a centred row of round dots under a ViewPager and keeps one of them highlighted to match
 * the current page. The row is added once in init, and the dots are built with createIndicator.
 * setupPageControlWithPager hooks the pager so that each page change deselects the old dot and
 * selects the new one. selectedIndex is the only shared state: it holds the highlighted dot's
 * child index between those calls.
 */
package com.lanmetec.mobistream.ui.base.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.ui.pager.PagerAdapterListener
import screenrecorder.screenmirroring.R

/**
 * Page dots under a pager: one indicator per page, the selected one in the accent colour. An
 * endless pager's real page count is its adapter's getItemPosition (see PagerAdapterListener).
 */
class PageControl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    @JvmField
    val indicatorContainer = LinearLayout(context).apply { gravity = Gravity.CENTER }

    /**
     * Child index of the highlighted dot in indicatorContainer; onPageSelected keeps it below the
     * child count.
     */
    @JvmField
    var selectedIndex = 0

    init {
        addView(indicatorContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun createIndicator(): FrameLayout {
        val size = resources.getDimensionPixelSize(R.dimen.page_indicator_size)
        return FrameLayout(context).apply {
            // A margin of half a dot on each side leaves one full dot width between neighbouring
            // dots.
            layoutParams = LinearLayout.LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) }
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(ContextCompat.getColor(context, R.color.page_indicator))
            }
        }
    }

    fun selectIndicator(indicator: FrameLayout?, animate: Boolean) {
        indicator ?: return
        (indicator.background as GradientDrawable).setColor(ContextCompat.getColor(context, R.color.colorAccent))
        // The selected dot grows to 1.3 times its size, either animated over 200 ms or set at once
        // when animate is false.
        if (animate) indicator.animate().scaleX(1.3f).scaleY(1.3f).setDuration(200L).start()
        else indicator.run { scaleX = 1.3f; scaleY = 1.3f }
    }

    fun deselectIndicator(indicator: FrameLayout?) {
        indicator ?: return
        (indicator.background as GradientDrawable).setColor(ContextCompat.getColor(context, R.color.page_indicator))
        indicator.animate().scaleX(1f).scaleY(1f).setDuration(200L).start()
    }

    /** Builds the dots when the pager gets its adapter and moves the selection with the pages. */
    fun setupPageControlWithPager(pager: ViewPager) {
        pager.addOnAdapterChangeListener(PagerAdapterListener(this))
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val count = indicatorContainer.childCount
                // With no dots yet, getChildAt would return null and the non-null cast on the
                // select line would throw.
                if (count == 0) return
                deselectIndicator(indicatorContainer.getChildAt(selectedIndex) as FrameLayout?)
                // The modulo folds an endless pager's position onto the dots; for example,
                // position 7 with 3 dots selects dot 1.
                selectedIndex = position % count
                selectIndicator(indicatorContainer.getChildAt(selectedIndex) as FrameLayout, true)
            }
        })
    }
}
