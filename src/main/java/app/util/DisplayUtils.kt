package app.util

import android.content.Context
import android.content.res.Resources
import androidx.annotation.RawRes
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
 * The app's small helpers for views, bitmaps, permissions and the screen.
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

    /**
     * The text of a raw resource.
     */
    @JvmStatic
    fun readRawText(context: Context, @RawRes id: Int): String =
        context.resources.openRawResource(id).bufferedReader().use { it.readText() }

    /**
     * The screen's aspect ratio (long side / short side): callers scale a height by it to get the
     * width.
     */
    @JvmStatic
    fun getAspectRatio(): Float {
        val metrics = Resources.getSystem().displayMetrics
        return maxOf(metrics.widthPixels, metrics.heightPixels).toFloat() /
            minOf(metrics.widthPixels, metrics.heightPixels)
    }

    // endregion

    // region main, paywall, info

    /** Shows [fragment] in [containerId], under [tag]; with [addToBackStack] Back brings the last one again. */
    @JvmStatic
    fun replaceFragment(activity: androidx.fragment.app.FragmentActivity, containerId: Int, fragment: androidx.fragment.app.Fragment, tag: String?, addToBackStack: Boolean) {
        val transaction = activity.supportFragmentManager.beginTransaction().replace(containerId, fragment, tag)
        if (addToBackStack) transaction.addToBackStack(tag)
        // A service callback may come while the activity is stopped (its state saved).
        transaction.commitAllowingStateLoss()
    }

    @JvmStatic
    fun hasPermissions(context: android.content.Context, permissions: Array<String>): Boolean =
        permissions.all { androidx.core.content.ContextCompat.checkSelfPermission(context, it) == android.content.pm.PackageManager.PERMISSION_GRANTED }

    @JvmStatic
    fun hasPermissions(fragment: androidx.fragment.app.Fragment, permissions: Array<String>): Boolean =
        hasPermissions(fragment.requireContext(), permissions)

    /** Whether a permission request came back with every permission granted (none asked: no). */
    @JvmStatic
    fun isAllGranted(grantResults: IntArray): Boolean =
        grantResults.isNotEmpty() && grantResults.all { it == android.content.pm.PackageManager.PERMISSION_GRANTED }

    @JvmStatic
    fun postDelayed(action: () -> Unit, delayMillis: Long) {
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(app.ui.layout.InvokeRunnable(action), delayMillis)
    }

    /**
     * Hands each window insets to [block] with the padding the view had at first, and asks for
     * insets now, or when the view is attached.
     */
    @JvmStatic
    fun doOnApplyWindowInsets(view: android.view.View, block: (android.view.View, android.view.WindowInsets, app.ui.layout.InitialPadding) -> Unit) {
        val initialPadding = app.ui.layout.InitialPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        view.setOnApplyWindowInsetsListener(app.ui.layout.InsetsListener(block, initialPadding))
        if (view.isAttachedToWindow) view.requestApplyInsets()
        else view.addOnAttachStateChangeListener(app.ui.layout.InsetsRequestListener())
    }

    /** The file behind a media content Uri (its data column), or null when it names none. */
    @JvmStatic
    fun uriToFile(uri: android.net.Uri, context: android.content.Context): java.io.File? {
        val column = arrayOf(android.provider.MediaStore.MediaColumns.DATA)
        return context.contentResolver.query(uri, column, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(column[0]))?.let { java.io.File(it) } else null
        }
    }

    // endregion

    // region broadcast, camera

    /** A string resource, read through the view model's application. */
    @JvmStatic
    fun getString(viewModel: androidx.lifecycle.AndroidViewModel, @androidx.annotation.StringRes id: Int): String =
        viewModel.getApplication<android.app.Application>().getString(id)

    /** An image of the assets scaled to width x height (drawable on), or null when it can't be read. */
    @JvmStatic
    fun loadBitmap(context: android.content.Context, assetPath: String, width: Int, height: Int): android.graphics.Bitmap? =
        try {
            context.assets.open(assetPath).use { android.graphics.BitmapFactory.decodeStream(it) }
                ?.let { android.graphics.Bitmap.createScaledBitmap(it, width, height, true) }
                ?.let { if (it.isMutable) it else it.copy(android.graphics.Bitmap.Config.ARGB_8888, true) }
        } catch (e: java.io.IOException) {
            null
        }

    /**
     * Paints the watermark into its corner of source (a width x height frame) at its opacity: the
     * chosen image, a fifth of the frame's width wide, or the app's name when none is chosen.
     */
    @JvmStatic
    fun drawWatermark(
        context: android.content.Context,
        watermark: com.lanmetec.mobistream.ui.watermark.entities.Watermark,
        source: android.graphics.Bitmap,
        width: Int,
        height: Int
    ) {
        val canvas = android.graphics.Canvas(source)
        val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply { alpha = watermark.alpha * 255 / 100 }
        val margin = width / 40f
        val image = if (watermark.path.isEmpty()) null else android.graphics.BitmapFactory.decodeFile(watermark.path)
        val markWidth: Float
        val markHeight: Float
        if (image != null) {
            markWidth = width / 5f
            markHeight = markWidth * image.height / image.width
        } else {
            paint.color = android.graphics.Color.WHITE
            paint.textSize = height / 24f
            markWidth = paint.measureText(context.getString(screenrecorder.screenmirroring.R.string.app_name))
            markHeight = paint.textSize
        }
        val left = when (watermark.corner) {
            com.lanmetec.mobistream.ui.watermark.entities.Watermark.Corner.LEFT_TOP,
            com.lanmetec.mobistream.ui.watermark.entities.Watermark.Corner.LEFT_BOTTOM -> margin
            else -> width - margin - markWidth
        }
        val top = when (watermark.corner) {
            com.lanmetec.mobistream.ui.watermark.entities.Watermark.Corner.LEFT_TOP,
            com.lanmetec.mobistream.ui.watermark.entities.Watermark.Corner.RIGHT_TOP -> margin
            else -> height - margin - markHeight
        }
        if (image != null) {
            canvas.drawBitmap(image, null, android.graphics.RectF(left, top, left + markWidth, top + markHeight), paint)
        } else {
            canvas.drawText(context.getString(screenrecorder.screenmirroring.R.string.app_name), left, top + markHeight, paint)
        }
    }

    /** The shield picture when none was chosen: a plain dark frame of width x height. */
    @JvmStatic
    fun createPlaceholderBitmap(context: android.content.Context, width: Int, height: Int): android.graphics.Bitmap =
        android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888).apply {
            eraseColor(androidx.core.content.ContextCompat.getColor(context, screenrecorder.screenmirroring.R.color.shield_placeholder))
        }

    /**
     * Where the floating camera window may stand: left/right are the x of the window at the left
     * and right edges, top/bottom the y at the top and bottom, inside the window margins.
     */
    @JvmStatic
    fun getScreenBounds(context: android.content.Context): android.graphics.Rect {
        val resources = context.resources
        val portrait = resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT
        val windowWidth = resources.getDimensionPixelSize(if (portrait) screenrecorder.screenmirroring.R.dimen.window_width else screenrecorder.screenmirroring.R.dimen.window_height)
        val windowHeight = resources.getDimensionPixelSize(if (portrait) screenrecorder.screenmirroring.R.dimen.window_height else screenrecorder.screenmirroring.R.dimen.window_width)
        val margin = resources.getDimensionPixelSize(screenrecorder.screenmirroring.R.dimen.window_default_margin)
        val metrics = android.content.res.Resources.getSystem().displayMetrics
        return android.graphics.Rect(
            margin,
            resources.getDimensionPixelSize(screenrecorder.screenmirroring.R.dimen.window_top_margin),
            metrics.widthPixels - windowWidth - margin,
            metrics.heightPixels - windowHeight - margin
        )
    }

    /** The screen's current orientation (Configuration.ORIENTATION_PORTRAIT = 1). */
    @JvmStatic
    fun getOrientation(context: android.content.Context): Int = context.resources.configuration.orientation

    // endregion
}
