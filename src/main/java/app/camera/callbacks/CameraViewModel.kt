/*
 * Holds the camera screen's state: the broadcast config, recording flags and timers, the preview
 * size, and LiveData channels that the activity observes. Most channels carry a OneShotEvent, so
 * each posted value is handled once. Callback classes write the mutable fields, and observers read
 * the LiveData views. createOutputFile sets startTimeMillis, and prepareAndFinish later rebuilds
 * the same file name from it, so they must run in that order. prepareOverlays builds the overlay
 * bitmap on an IO thread and posts it as a filter.
 */
package app.camera.callbacks

import android.app.Application
import android.graphics.Bitmap
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Size
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.handlers.BroadcastConfig
import app.settings.option.EnumOption
import app.twitch.contract.RecordRepository
import app.twitch.contract.SettingsStore
import app.ui.notify.UrlManager
import app.ui.sheet.OneShotEvent
import app.util.DisplayUtils
import com.pedro.encoder.input.gl.render.filters.`object`.ImageObjectFilterRender
import com.pedro.encoder.utils.gl.TranslateTo
import com.lanmetec.mobistream.model.entities.Record
import com.lanmetec.mobistream.ui.live.Platform
import com.lanmetec.mobistream.ui.settings.entities.Orientation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import screenrecorder.screenmirroring.R
import java.io.File

class CameraViewModel(
    val context: Application,
    val cacheRepository: SettingsStore,
    val recordsRepository: RecordRepository,
    val urlManager: UrlManager
) : AndroidViewModel(context){

    /**
     * Null until assigned. While it is null, orientation falls back to PORTRAIT and
     * prepareOverlays posts nothing.
     */
    var settings: BroadcastConfig? = null
    var recording = false
    /**
     * Set only by createOutputFile. It is reused for the saved record's title, start time and
     * rebuilt file path.
     */
    var startTimeMillis = 0L
    /**
     * Stored as the Record's duration, and compared against the 3-second limit in
     * prepareAndFinish.
     */
    var elapsedMillis = 0L
    /**
     * When true, RecordToggleHandler creates an output file. It also lets prepareAndFinish save
     * even when finished is not false.
     */
    var saveToFile = false

    //LiveData
    val cameraReadyMutable = MutableLiveData<Boolean>()
    val cameraReady: LiveData<Boolean> = cameraReadyMutable

    val closeEventMutable = MutableLiveData<OneShotEvent<Unit>>()
    val closeEvent: LiveData<OneShotEvent<Unit>> = closeEventMutable

    val torchEnabledMutable = MutableLiveData<Boolean>()
    val torchEnabled: LiveData<Boolean> = torchEnabledMutable

    val saveResultMutable = MutableLiveData<OneShotEvent<Boolean>>()
    val saveResult: LiveData<OneShotEvent<Boolean>> = saveResultMutable

    val filterMutable = MutableLiveData<OneShotEvent<ImageObjectFilterRender>>()
    val filter: LiveData<OneShotEvent<ImageObjectFilterRender>> = filterMutable

    val previewReadyMutable = MutableLiveData<Boolean>()
    val previewReady: LiveData<Boolean> = previewReadyMutable

    val timerTextMutable = MutableLiveData("00:00")
    val timerText: LiveData<String> = timerTextMutable

    val durationTextMutable = MutableLiveData("5")
    val durationText: LiveData<String> = durationTextMutable

    /**
     * Set true by RecordToggleHandler. prepareAndFinish saves or deletes a record only while this
     * is true.
     */
    val isRecordingMutable = MutableLiveData(false)
    val isRecording: LiveData<Boolean> = isRecordingMutable

    /**
     * prepareAndFinish checks for an explicit false, so a never-set null value does not count as
     * unfinished.
     */
    val finishedMutable = MutableLiveData<Boolean>()
    val finished: LiveData<Boolean> = finishedMutable

    val recordPathMutable = MutableLiveData<OneShotEvent<String>>()
    val recordPath: LiveData<OneShotEvent<String>> = recordPathMutable

    /**
     * First holds the stream URLs and second an optional file path. RecordsResultHandler streams
     * to the URLs and, when the path is present, also records to it.
     */
    val recordsResultMutable = MutableLiveData<OneShotEvent<Pair<List<String>, String?>>>()
    val recordsResult: LiveData<OneShotEvent<Pair<List<String>, String?>>> = recordsResultMutable

    val platformsMutable = MutableLiveData<OneShotEvent<List<Platform>>>()
    val platforms: LiveData<OneShotEvent<List<Platform>>> = platformsMutable

    val platformSelectionMutable = MutableLiveData<OneShotEvent<Pair<Platform, Boolean>>>()
    val platformSelection: LiveData<OneShotEvent<Pair<Platform, Boolean>>> = platformSelectionMutable

    val platformsToggleMutable = MutableLiveData<OneShotEvent<Boolean>>()
    val platformsToggle: LiveData<OneShotEvent<Boolean>> = platformsToggleMutable

    val prepareFinishedMutable = MutableLiveData<OneShotEvent<Unit>>()
    val prepareFinished: LiveData<OneShotEvent<Unit>> = prepareFinishedMutable

    // The control panel's toggles (shield, sound, camera facing) and the events it posts.
    val mutableShieldEnabled = MutableLiveData<Boolean>()
    val shieldEnabled: LiveData<Boolean> = mutableShieldEnabled

    val mutableSoundEnabled = MutableLiveData<Boolean>()
    val soundEnabled: LiveData<Boolean> = mutableSoundEnabled

    val mutableFrontCamera = MutableLiveData<Boolean>()
    val frontCamera: LiveData<Boolean> = mutableFrontCamera

    val showStopLayout = MutableLiveData<Boolean>()

    val cameraChangeEvent = MutableLiveData<OneShotEvent<Unit>>()

    val soundChangeEvent = MutableLiveData<OneShotEvent<Boolean>>()

    val resolutionOptions = arrayOf(1080, 720, 480, 360)

    /**
     * Both timers are cancelled in prepareAndFinish. recordingTimer is replaced by
     * RecordToggleHandler and StartElapsedTimerCoroutine.
     */
    var countdownTimer: CountDownTimer? = null
    var recordingTimer: CountDownTimer? = null
    var handler = Handler(Looper.getMainLooper())
    /**
     * Set by prepareAndFinish. Nothing here resets it.
     */
    var stopping = false
    /**
     * Posted as the URL list in recordsResult. The Pair holds this same list object, not a copy.
     */
    var pendingPaths = ArrayList<String>()

    /**
     * Its width and height are swapped by prepareOverlays when portrait is true.
     */
    var previewSize: Size = Size(480, 360)
    var portrait = true

    /**
     * Cancelling the URL manager's scope ends the coroutines running in it once the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        urlManager.scope.cancel()
    }

    /**
     * The height uses the same factor as the width, and both results are rounded down to even
     * numbers. For example, 640x480 scaled to 321 gives a factor of about 0.5016, so the size
     * becomes 320x240 (240.75 truncated to 240).
     */
    fun computeScaledSize(originalWidth: Int, originalHeight: Int, newWidth: Int): Size {
        val ratio = newWidth / originalWidth.toFloat()
        val scaledWidth = (originalWidth.toFloat() * ratio).toInt()
        val scaledHeight = (originalHeight * ratio).toInt()
        return Size(scaledWidth.makeEven(), scaledHeight.makeEven())
    }

    private fun Int.makeEven(): Int {
        return if (this % 2 != 0) this - 1
        else this
    }

    /**
     * Finds the setting whose label matches the localized orientation string, then takes the
     * option at its selected index. If that option is an EnumOption, its value is used. Any miss
     * along the way yields PORTRAIT.
     */
    val orientation: Orientation
        get() {
            val selectedId = settings?.settings?.firstOrNull {
                it.label == DisplayUtils.getString(
                    this@CameraViewModel,
                    R.string.orientation
                )
            }?.let {
                it.options?.get(it.selected)
            }?.let {
                it as? EnumOption
            }?.let {
                it.value
            }

            return selectedId as? Orientation ?: Orientation.PORTRAIT
        }

    /**
     * Only builds the File object in the Movies directory, creating that directory if it is
     * missing. Recording into it happens elsewhere. As a side effect it sets startTimeMillis.
     */
    fun createOutputFile(): File {
        val storage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)

        if (!storage.exists()) storage.mkdir()

        startTimeMillis = System.currentTimeMillis()
        val outFile = File(storage, "${Record.FILE_PART}$startTimeMillis.mp4")

        return outFile
    }

    /** The stop button: ends the recording or stream and saves it. */
    fun backRequest() {
        prepareAndFinish()
    }

    /**
     * Marks stopping and cancels both timers, then posts prepareFinished exactly once on either
     * branch. In the saving branch, the post comes only after the repository call returns.
     */
    fun prepareAndFinish() {
        stopping = true
        countdownTimer?.cancel()
        recordingTimer?.cancel()

        // A record is saved or deleted only while recording, and only if saving to a file or
        // finished is explicitly false.
        if (isRecording.value == true &&
            (saveToFile || finished.value == false)
        ) viewModelScope.launch {
            // The path must match the one createOutputFile built, so it is rebuilt from the same
            // startTimeMillis.
            val storage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
            val outFile = File(storage, "${Record.FILE_PART}$startTimeMillis.mp4")
            val record = Record(
                0L,
                Record.formatTitle(context, startTimeMillis),
                outFile.path,
                startTimeMillis,
                elapsedMillis,
                outFile.path
            )

            // Recordings shorter than 3 seconds are deleted instead of saved.
            if (elapsedMillis < 3000L) recordsRepository.deleteRecord(record)
            else recordsRepository.saveRecord(record)

            prepareFinishedMutable.postValue(OneShotEvent(Unit))
        }
        else prepareFinishedMutable.postValue(OneShotEvent(Unit))
    }

    /**
     * For portrait the preview dimensions are swapped. A 480x360 preview gives an overlay 360 wide
     * and 480 high, and isPortrait then tests these swapped values.
     */
    fun prepareOverlays() {
        val width = if (portrait) previewSize.height else previewSize.width
        val height = if (portrait) previewSize.width else previewSize.height

        // Bitmap loading runs on the IO dispatcher, so results are sent back with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val bitmap = settings?.let { settings ->
                val isPortrait = width < height

                if (settings.enabled) {
                    val sourceAssetPath = if (isPortrait) settings.overlay.imagePor
                    else settings.overlay.imageLan

                    // Strips the asset URI prefix so loadBitmap gets a path relative to the
                    // assets. A path without the prefix is left unchanged.
                    val resourcePath = sourceAssetPath.removePrefix("file:///android_asset/")

                    val homeBitmap = DisplayUtils.loadBitmap(
                        context,
                        resourcePath,
                        width,
                        height
                    )

                    // If loadBitmap returns null, no watermark is drawn and no filter is posted.
                    if (homeBitmap != null && settings.hasWatermark) {
                        DisplayUtils.drawWatermark(
                            context,
                            settings.watermark,
                            homeBitmap,
                            width,
                            height
                        )
                    }

                    homeBitmap
                }

                else {
                    // With the overlay disabled, a blank, fully transparent bitmap of the same
                    // size still carries the watermark.
                    val homeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

                    if (settings.hasWatermark) {
                        DisplayUtils.drawWatermark(
                            context,
                            settings.watermark,
                            homeBitmap,
                            width,
                            height
                        )
                    }

                    homeBitmap
                }
            }

            // The filter is given the same width and height as the bitmap, centered, and sent once
            // through filter.
            bitmap?.let { bm ->
                ImageObjectFilterRender().also {
                    it.setImage(bm)
                    it.setScale(width.toFloat(), height.toFloat())
                    it.setPosition(TranslateTo.CENTER)
                    filterMutable.postValue(OneShotEvent(it))
                }
            }
        }
    }
}
