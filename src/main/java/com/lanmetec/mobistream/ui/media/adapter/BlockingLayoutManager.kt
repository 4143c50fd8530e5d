/*
 * Single-span grid layout manager whose scrolling in both directions can be switched off at
 * runtime.
 */
package com.lanmetec.mobistream.ui.media.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class BlockingLayoutManager(context: Context) : GridLayoutManager(context, 1) {
    /**
     * While false, both axes report that they cannot scroll, whatever the orientation.
     */
    var scrollEnabled = true
    override fun canScrollHorizontally(): Boolean {
        return scrollEnabled && super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return scrollEnabled && super.canScrollVertically()
    }
}
