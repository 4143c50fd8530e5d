/*
 * Frame layout that keeps its width as measured and sets its height to nine sixteenths of it,
 * rounded down.
 */
package com.lanmetec.mobistream.ui.media.render

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MovieWrapperView : FrameLayout {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    // Keeps a 16:9 aspect ratio based on the measured width
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        // Integer division runs first, so the height is a multiple of 9: a width of 1000 gives
        // 1000 / 16 = 62, then 62 * 9 = 558 rather than 562.
        val height = 9 * (width / 16)
        setMeasuredDimension(width, height)
    }
}
