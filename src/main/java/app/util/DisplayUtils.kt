package app.util

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlin.math.roundToInt

/**
 * The app's small helpers for views, bitmaps, permissions and the screen. Callers also reach it
 * under older names (common.util.DisplayUtils, e.h.b.d.a ...): those calls point here.
 */
object DisplayUtils {

    // region bindings (data-binding adapters)

    /** Sets a background drawable by resource id (0 clears it). */
    @JvmStatic
    fun bindBackground(view: View, @DrawableRes res: Int) {
        view.setBackgroundResource(res)
    }

    /** Sets an image by resource id (0 clears it). */
    @JvmStatic
    fun bindImage(view: ImageView, @DrawableRes res: Int) {
        view.setImageResource(res)
    }

    /** Sets the text colour by colour resource id; 0 leaves it as it is. */
    @JvmStatic
    fun bindTextColor(view: TextView, @ColorRes res: Int) {
        if (res != 0) view.setTextColor(ContextCompat.getColor(view.context, res))
    }

    /** Loads a picture from a URL or a file path; [cache] false skips Glide's caches (the file may be rewritten). */
    @JvmStatic
    @JvmOverloads
    fun loadImage(view: ImageView, path: String?, cache: Boolean? = null) {
        var request = Glide.with(view).load(path)
        if (cache == false) {
            request = request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
        }
        request.into(view)
    }

    /** "N units ago" from a plurals resource. */
    @JvmStatic
    fun pluralsText(view: TextView, @PluralsRes res: Int, count: Int): String =
        view.resources.getQuantityString(res, count, count)

    /** Opacity from 0 to 100. */
    @JvmStatic
    fun bindOpacity(view: View, alpha: Int) {
        view.alpha = alpha / 100f
    }

    /** Pads the view by the system window insets on the flagged edges. */
    @JvmStatic
    fun insetsPadding(view: View, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean) {
        val start = Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                start.left + if (left) bars.left else 0,
                start.top + if (top) bars.top else 0,
                start.right + if (right) bars.right else 0,
                start.bottom + if (bottom) bars.bottom else 0
            )
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }

    @JvmStatic
    fun paddingStart(view: View, padding: Float) {
        view.setPaddingRelative(padding.roundToInt(), view.paddingTop, view.paddingEnd, view.paddingBottom)
    }

    @JvmStatic
    fun paddingEnd(view: View, padding: Float) {
        view.setPaddingRelative(view.paddingStart, view.paddingTop, padding.roundToInt(), view.paddingBottom)
    }

    // endregion

    // region data

    // endregion

    // region main, paywall, info

    // endregion

    // region live, config, settings

    // endregion

    // region overlay, shield, watermark

    // endregion

    // region broadcast, camera

    // endregion

    // region media

    // endregion
}
