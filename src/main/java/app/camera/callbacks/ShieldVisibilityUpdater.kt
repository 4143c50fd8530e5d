package app.camera.callbacks

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.ui.sheet.OneShotEvent
import app.util.DisplayUtils
import com.pedro.encoder.input.gl.render.filters.`object`.ImageObjectFilterRender
import com.pedro.encoder.utils.gl.TranslateTo
import com.lanmetec.mobistream.ui.watermark.entities.Watermark

internal class ShieldVisibilityUpdater (
    private val viewModel: CameraViewModel,
    private val width: Int,
    private val height: Int
){
    /**
     * Builds the shield bitmap at width x height. A placeholder is used when settings, shield or
     * the chosen path is null, or when the file is gone or can't be decoded.
     */
    fun update() {
        val origin = viewModel.settings?.shield?.run {
            if (viewModel.portrait) cachePath else sourcePath
        }
        val source = when (val decoded = origin?.let(BitmapFactory::decodeFile)) {
            null -> DisplayUtils.createPlaceholderBitmap(
                context = viewModel.context,
                width = width,
                height = height
            )

            // the decoded original is freed once the scaled copy exists
            else -> decoded.run {
                // createScaledBitmap may return the same instance when the size already matches,
                // so the original is recycled only when it is a different object.
                Bitmap.createScaledBitmap(this, width, height, true).also { if (it !== this) recycle() }
            }
        }

        // The watermark step runs before the filter receives the bitmap.
        viewModel.settings?.run {
            when {
                hasWatermark -> DisplayUtils.drawWatermark(
                    context = viewModel.context,
                    watermark = watermark ?: Watermark(),
                    source = source,
                    width = width,
                    height = height
                )
            }
        }

        viewModel.filterMutable.postValue(ImageObjectFilterRender().apply {
            setImage(source)
            setScale(width.toFloat(), height.toFloat())
            setPosition(TranslateTo.CENTER)
        }.run(::OneShotEvent))
    }
}
