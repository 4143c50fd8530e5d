package app.ui.notify

import android.app.Service
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import app.config.handlers.BroadcastConfig
import app.overlay.model.OverlayItem
import app.util.DisplayUtils
import com.lanmetec.mobistream.ui.watermark.entities.Watermark
import com.pedro.encoder.input.gl.render.filters.`object`.ImageObjectFilterRender
import com.pedro.encoder.utils.gl.TranslateTo
import com.pedro.rtplibrary.rtmp.RtmpDisplay
import com.pedro.rtplibrary.view.OffScreenGlThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import kotlin.math.floor

class RecordManager(val service: Service) {
    lateinit var rtmpDisplay: RtmpDisplay

    var settings: BroadcastConfig? = null
    /**
     * Starts at 1 rather than 0 because Bitmap.createBitmap throws for a zero width or height.
     */
    var width = 1
    var height = 1

    /**
     * Reset in startRecordingFile and used in the output file name.
     */
    var startTime: Long = System.currentTimeMillis()

    /** Fetches overlay bitmap asynchronously based on the provided OverlayItem. */
    fun fetchOverlayBitmapAsync(item: OverlayItem) {
        // Portrait means width < height, so a square frame counts as landscape. The asset prefix
        // is removed before the name is passed on.
        val overlay = (if (width < height) item.imagePor else item.imageLan)
            .removePrefix("file:///android_asset/")
        GlobalScope.launch(Dispatchers.IO) {
            val frame = DisplayUtils.loadBitmap(service, overlay, width, height)
            // A null bitmap skips the update and leaves the previous frame in place.
            if (frame != null) {
                if (settings?.hasWatermark == true) {
                    val watermark = settings?.watermark?: Watermark()
                    DisplayUtils.drawWatermark(service, watermark, frame, width, height)
                }
                // Nothing is drawn when getGlInterface() returns null.
                rtmpDisplay.getGlInterface()?.let {
                    val spec = ImageObjectFilterRender()
                    spec.setImage(frame)
                    spec.setScale(width.toFloat(), height.toFloat())
                    spec.setPosition(TranslateTo.CENTER)
                    (it as OffScreenGlThread).setFilter(0, spec)
                }
            }
        }
    }

    /** Fetches watermark bitmap asynchronously and displays it over a blank canvas. */
    fun fetchWatermarkBitmapAsync() {
        GlobalScope.launch(Dispatchers.IO) {
            // Blank frame that only carries the watermark
            val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            if (settings?.hasWatermark == true) {
                val watermark = settings?.watermark?: Watermark()
                DisplayUtils.drawWatermark(service, watermark, frame, width, height)
            }

            rtmpDisplay.getGlInterface()?.let {
                val spec = ImageObjectFilterRender()
                spec.setImage(frame)
                spec.setScale(width.toFloat(), height.toFloat())
                spec.setPosition(TranslateTo.CENTER)
                (it as OffScreenGlThread).setFilter(0, spec)
            }
        }
    }

    /**
     * Utility function to round down a value to the nearest multiple of 10.
     */
    fun roundDownTo10(value: Int): Int {
        // Example: 1087 becomes 1080. Negative values round toward minus infinity, so -5 becomes
        // -10.
        return (floor(value / 10.0f) * 10).toInt()
    }

    /** Sets the stream frame: the shield image when isRecording, otherwise the overlay or a watermark-only frame. */
    fun updateRecordingFrame(isRecording: Boolean) {
        if (isRecording) {
            val portrait: Boolean = width < height

            val spec = ImageObjectFilterRender()
            // Portrait uses the shield cachePath and landscape uses sourcePath. A null path, or a
            // file that is gone or can't be decoded, falls back to a generated shield bitmap.
            val cachePath =
                if (portrait) settings?.shield?.cachePath
                else settings?.shield?.sourcePath
            val source = cachePath?.let(BitmapFactory::decodeFile)

            val frame =
                if (source == null) DisplayUtils.createPlaceholderBitmap(service, width, height)
                else {
                    val scaled = Bitmap.createScaledBitmap(
                        source, width, height, true
                    )
                    // createScaledBitmap may return the source itself when no scaling is needed
                    if (scaled !== source) source.recycle()
                    scaled
                }

            // The watermark is drawn on top of the shield frame.
            if (settings?.hasWatermark == true) {
                val watermark = settings?.watermark?: Watermark()
                DisplayUtils.drawWatermark(service, watermark, frame, width, height)
            }

            spec.setImage(frame)
            spec.setScale(width.toFloat(), height.toFloat())
            spec.setPosition(TranslateTo.CENTER)

            // This branch runs on the caller's thread, while the other branch loads its bitmaps on
            // Dispatchers.IO.
            rtmpDisplay.getGlInterface()?.let { (it as OffScreenGlThread).setFilter(0, spec) }

        } else {
            // The return skips the watermark-only frame whenever the overlay is enabled.
            settings?.let { if (it.enabled) { fetchOverlayBitmapAsync(it.overlay); return } }
            fetchWatermarkBitmapAsync()
        }
    }

    /** Enables audio when isSoundEnabled is true. */
    fun setAudioEnabled(isSoundEnabled: Boolean) {
        if (isSoundEnabled) rtmpDisplay.run { if (audioInitialized) microphoneManager.unMute() }
        else rtmpDisplay.run { if (audioInitialized) microphoneManager.mute() }
    }

    // Prepare Folder & video name
    fun startRecordingFile() {
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)

        // mkdir creates only the final directory, not any missing parents.
        if (!folder.exists()) folder.mkdir()

        startTime = System.currentTimeMillis()

        // Example: a startTime of 1234567890123 gives mobi_1234567890123.mp4.
        val file = File(folder, "mobi_$startTime.mp4")

        rtmpDisplay.run {
            recordController.startRecord(file.path, null)

            if (streaming) {
                if (videoEncoder.isRunning) resetVideoEncoder()
            } else {
                startEncoders(resultCode, data)
            }
        }
    }

    /** Starts streaming to the given urls. */
    fun startStreaming(urls: List<String>) {
       rtmpDisplay.run {
           streaming = true

           if (recordController.isRunning) resetVideoEncoder() else startEncoders(resultCode, data)

           startStreamRtp(urls)
       }
    }
}
