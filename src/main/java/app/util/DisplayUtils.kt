package app.util

import android.content.Context
import android.content.res.Resources
import androidx.annotation.RawRes

/**
 * The app's small helpers for views, bitmaps, permissions and the screen. Callers also reach it
 * under older names (common.util.DisplayUtils, e.h.b.d.a ...): those calls point here.
 */
object DisplayUtils {

    // region bindings (data-binding adapters)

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
    fun getDensity(): Float {
        val metrics = Resources.getSystem().displayMetrics
        return maxOf(metrics.widthPixels, metrics.heightPixels).toFloat() /
            minOf(metrics.widthPixels, metrics.heightPixels)
    }

    // endregion

    // region main, paywall, info

    // endregion

    // region live, config, settings

    // endregion

    // region overlay, shield, watermark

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

    // region media

    // endregion
}
