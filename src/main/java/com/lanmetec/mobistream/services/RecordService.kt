/*
 * Runs screen capture as a bound service that records to a file, streams to one or more platforms,
 * or both, and the UI controls it through the NotifyCallbacks methods. startPreview stores the
 * broadcast config and camera choice. The screen-capture consent result then arrives in
 * onActivityResult, which starts the foreground notification and prepares the encoders on an IO
 * coroutine. After that it either starts a file recording right away or waits until a URL callback
 * has come back for every platform. The toggle methods and stopRecording read shared state
 * (canControl, recordToFile, platformUrls, elapsedMillis) that onActivityResult sets. The LiveData
 * fields let the UI watch pause, sound, camera and elapsed time.
 */
package com.lanmetec.mobistream.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Build
import android.os.CountDownTimer
import android.os.Environment
import android.os.IBinder
import android.util.Pair
import android.util.Size

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lanmetec.mobistream.model.entities.Record
import com.lanmetec.mobistream.ui.broadcast.BroadcastActivity
import com.lanmetec.mobistream.ui.broadcast.CameraService
import com.lanmetec.mobistream.ui.settings.entities.CameraType
import com.lanmetec.mobistream.ui.settings.entities.Orientation

import app.twitch.contract.RecordRepository
import app.twitch.contract.SettingsStore
import app.ui.notify.NoOpRecordListener
import app.ui.notify.RecordManager
import app.ui.notify.RecordNotification
import app.ui.notify.NotifyCallbacks
import app.ui.notify.PrepareRecordAndSave
import app.ui.notify.UrlManager
import app.ui.dialog.PlatformStatusListener
import app.config.handlers.BroadcastConfig
import app.settings.option.EnumOption
import app.settings.option.IntOption
import app.settings.option.OptionSet
import app.settings.option.SizeOption
import app.util.DisplayUtils
import com.pedro.encoder.video.FormatVideoEncoder
import com.pedro.rtplibrary.rtmp.RtmpDisplay
import com.pedro.rtplibrary.view.OffScreenGlThread

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

import screenrecorder.screenmirroring.R

import java.io.File
import java.util.ArrayList

import kotlin.math.max
import kotlin.math.min

class RecordService : Service(), NotifyCallbacks {

    /**
     * Runs on the main thread under a SupervisorJob, so one failed child does not cancel the
     * others; onDestroy cancels the whole scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Assigned rather than delegated, so this property holds Koin's Lazy wrapper and not the
     * repository itself.
     */
    val recordRepository = inject<RecordRepository>()
    private val notificationHelper = RecordNotification(this)
    private val controller = RecordManager(this)
    val urlManager by inject<UrlManager>()
    private val settings by inject<SettingsStore>()
    private val elapsedTimeLive = MutableLiveData<String>()
    private val videoPausedLive = MutableLiveData<Boolean>()
    /**
     * Only the sound flag has an initial value; readers of the pause flag fall back to false until
     * it is first set.
     */
    private val audioEnabledLive = MutableLiveData(true)
    /**
     * Holds the URLs that resolved in the current fetch and is cleared before each new fetch;
     * setSoundEnabled reuses it to restart streaming.
     */
    private var platformUrls = ArrayList<String>()
    /**
     * Set to false once the encoders are prepared and set back to true when capture starts or
     * every platform has reported; toggleShield, toggleSound, stopRecording and openMainScreen do
     * nothing while it is false.
     */
    private var canControl = true
    private var cameraEnabled = false
    private var recordToFile = false
    /**
     * platformCount, successCount and failureCount tally the URL callbacks of a single fetch.
     */
    private var platformCount = 0
    private var successCount = 0
    private var failureCount = 0
    private var listener: PlatformStatusListener? = null
    private var onRecordingStateListener: ((Boolean) -> Unit)? = null
    /**
     * Written by the timer on each tick and read by stopRecording for the saved duration and the
     * 3000 ms success check.
     */
    var elapsedMillis: Long = 0
    /**
     * Stays null unless startPreview was called with the camera enabled.
     */
    private var frontalCamera: MutableLiveData<Boolean>? = null

    companion object {
        /**
         * Shared by every instance through the companion object; only startCapture and stopCapture
         * change it.
         */
        var isRecording = false
    }

    /**
     * Lets an in-process client that binds to the service get the service object directly.
     */
    inner class LocalBinder : Binder() {
        val service: RecordService get() = this@RecordService
    }

    /**
     * Used as a count-up clock: with a Long.MAX_VALUE duration, elapsed time is MAX_VALUE minus
     * the remaining millis, so 65000 ms remaining less than MAX gives elapsedMillis 65000 and the
     * text "01:05".
     */
    private val elapsedTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            elapsedMillis = (Long.MAX_VALUE - millisUntilFinished)
            // Example: 3725 s gives seconds 5, minutes 3725 % 3600 / 60 = 2 and hours 1, so the
            // text is "01:02:05"; the hours field only appears once hours > 0.
            val elapsedSeconds = (elapsedMillis/1000).toInt()
            val seconds = elapsedSeconds % 60
            val minutes = elapsedSeconds % 3600 / 60
            val hours = elapsedSeconds / 3600
            val formattedText = if (hours > 0) {
                String.format("%02d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format("%02d:%02d", minutes, seconds)
            }
            // postValue hands the update to the main thread instead of setting the value on the
            // calling thread.
            elapsedTimeLive.postValue(formattedText)
        }
        // A Long.MAX_VALUE countdown does not finish in practice, so there is nothing to do here.
        override fun onFinish() {
        }
    }

    /**
     * Produces the screen-capture consent intent; its result code and data are what
     * onActivityResult stores on the display.
     */
    override fun getIntent(): Intent {
        return controller.rtmpDisplay.mediaProjectionManager.createScreenCaptureIntent()
    }

    /**
     * Returns the camera choice made in startPreview; the companion isRecording flag is a separate
     * value.
     */
    override fun isRecording(): Boolean {
        return cameraEnabled
    }

    /**
     * Needs startPreview to have run first, because it reads controller.settings and
     * frontalCamera. It sets up the foreground notification and camera right away, and the encoder
     * setup and start run on the coroutine below.
     */
    override fun onActivityResult(resultCode: Int, data: Intent) {
        notificationHelper.notificationManager =
            ContextCompat.getSystemService(notificationHelper.service, NotificationManager::class.java)
        // From Android O onward a channel must exist before the foreground notification can be
        // posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "Record Channel",
                "Channel for record screen",
                NotificationManager.IMPORTANCE_LOW
            )
            notificationHelper.notificationManager?.createNotificationChannel(channel)
        }
        // Uses notification id 98; toggleShield and toggleSound notify with the same id, which
        // replaces this notification instead of adding a new one.
        notificationHelper.service.startForeground(98, notificationHelper.buildNotification(false, true))
        // Registered as not exported, so only broadcasts from this app with action_notify_service
        // reach the receiver.
        ContextCompat.registerReceiver(
            notificationHelper.service,
            notificationHelper.receiver,
            IntentFilter("action_notify_service"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        notificationHelper.isRecording = true
        // The display needs the projection result code and data before capture can start.
        controller.rtmpDisplay.resultCode = resultCode
        controller.rtmpDisplay.data = data
        // When this list is empty the session records to a file only.
        val platforms = controller.settings?.platforms ?: emptyList()
        if (platforms.isNotEmpty()) {
            listener?.setPlatforms(platforms)
        }
        if (cameraEnabled) {
            // Pass data to CameraService
            val isFrontalCamera = frontalCamera?.value ?: true
            val intent = Intent(this@RecordService, CameraService::class.java)
            intent.putExtra("action", "action_start")
            intent.putExtra("is_frontal_camera", isFrontalCamera)
            startService(intent)
        }
        // success stays false unless all four options are found and both video and audio prepare;
        // if it stays false, stopCapture runs.
        scope.launch(Dispatchers.IO) {
            var success = false
            val config = controller.settings
            if (config != null) {
                // Options are matched by their localized label text, so each label must equal the
                // string resource exactly.
                val orientationOptions = config.settings.find {
                    it.label == controller.service.getString(R.string.orientation)
                }
                val qualityOptions = config.settings.find {
                    it.label == controller.service.getString(R.string.quality)
                }
                val resolutionOptions = config.settings.find {
                    it.label == controller.service.getString(R.string.resolution)
                }
                val frameRateOptions = config.settings.find {
                    it.label == controller.service.getString(R.string.frame_rate)
                }
                // The selected index picks the chosen option; if an option has the wrong type the
                // result is null and setup is skipped.
                val orientation = orientationOptions?.let { it.options[it.selected] as? EnumOption }
                val quality = qualityOptions?.let { it.options[it.selected] as? EnumOption }
                val resolution = resolutionOptions?.let { it.options[it.selected] as? SizeOption }
                val frameRate = frameRateOptions?.let { it.options[it.selected] as? IntOption }
                if (orientation != null && quality != null && resolution != null && frameRate != null) {
                    val fps = frameRate.value
                    var width = resolution.width
                    var height = resolution.height
                    val orientationValue = orientation.value
                    // PORTRAIT always swaps the sides, and AUTO swaps them only when
                    // DisplayUtils.getOrientation returns 1; for example 1920x1080 in PORTRAIT
                    // becomes width 1080, height 1920.
                    if (orientationValue == Orientation.AUTO) {
                        if (DisplayUtils.getOrientation(controller.service) == 1) {
                            width = resolution.height
                            height = resolution.width
                        }
                    } else if (orientationValue == Orientation.PORTRAIT) {
                        width = resolution.height
                        height = resolution.width
                    }
                    // The encoder's largest supported side caps the output size, keeping the aspect ratio
                    val encoder = controller.rtmpDisplay.videoEncoder
                    val videoCapabilities = encoder.chooseEncoder(encoder.type)
                        .getCapabilitiesForType(encoder.type).videoCapabilities
                    val ranges = Pair(videoCapabilities.supportedWidths, videoCapabilities.supportedHeights)
                    val maxSupported = max(ranges.first.upper, ranges.second.upper)
                    // The max(1, ...) guard keeps a zero side from dividing by zero in
                    // aspectRatio.
                    val minSide = max(1, min(width, height))
                    val maxSide = max(1, max(width, height))
                    val aspectRatio = maxSide.toFloat() / minSide
                    // Example: 1920x1080 with maxSupported 1280 gives aspectRatio 1.777…, longSide
                    // roundDownTo10(1280) and shortSide roundDownTo10(720), and since width >
                    // height the size is long side by short side.
                    val size = if (maxSupported >= maxSide) {
                        Size(controller.roundDownTo10(width), controller.roundDownTo10(height))
                    } else {
                        val longSide = controller.roundDownTo10(maxSupported)
                        val shortSide = controller.roundDownTo10((longSide / aspectRatio).toInt())
                        if (width > height) Size(longSide, shortSide) else Size(shortSide, longSide)
                    }
                    controller.width = size.width
                    val videoHeight = size.height
                    controller.height = videoHeight
                    val videoWidth = controller.width
                    // Bitrate grows with pixel count and frame rate, scaled by the selected quality level
                    val maxBitrate = (videoWidth * videoHeight / 10000 * fps).toFloat()
                    val minBitrate = maxBitrate / 27.0f
                    val bitrate = ((maxBitrate / 1.2f - minBitrate) / 3 * quality.value.ordinal + minBitrate).toInt()
                    val display = controller.rtmpDisplay
                    display.dpi = controller.service.resources.displayMetrics.densityDpi
                    val videoPrepared = display.videoEncoder.prepareVideoEncoder(
                        videoWidth, videoHeight, fps, bitrate * 1024, 0, 2,
                        FormatVideoEncoder.SURFACE, -1, -1
                    )
                    // Only an existing GL interface is replaced; the new off-screen thread is set
                    // up and sized to the encoder's final width and height.
                    if (display.glInterface != null) {
                        val glInterface = OffScreenGlThread(display.context)
                        display.glInterface = glInterface
                        glInterface.init()
                        glInterface.setEncoderSize(display.videoEncoder.width, display.videoEncoder.height)
                    }
                    if (videoPrepared) {
                        // Audio is prepared only after video succeeds, and its result decides
                        // success; onCreate already called prepareAudio with other flags, and this
                        // call prepares it again for the session.
                        success = controller.rtmpDisplay.prepareAudio(65536, 32000, false, true, true)
                    }
                }
            }
            if (success) {
                // From here until capture starts or every platform has reported, the user controls
                // are blocked.
                canControl = false
                val currentConfig = controller.settings
                if (currentConfig != null) {
                    // An enabled config loads its overlay, and otherwise a watermark is loaded.
                    if (currentConfig.enabled) {
                        controller.fetchOverlayBitmapAsync(currentConfig.overlay)
                    } else {
                        controller.fetchWatermarkBitmapAsync()
                    }
                }
                // With no platforms, recordToFile is forced true so that stopRecording saves the
                // file.
                if (platforms.isEmpty()) {
                    controller.startRecordingFile()
                    startCapture()
                    recordToFile = true
                    canControl = true
                } else {
                    // When streaming, whether a file is also written comes from the stored
                    // setting.
                    recordToFile = settings.isRecordToFile()
                    platformCount = platforms.size
                    successCount = 0; failureCount = 0
                    platformUrls.clear()
                    // Runs once for each platform, and a null URL counts as a failure. Example
                    // with 3 platforms, 2 resolved and 1 failed: the counts reach 3, isProgressing
                    // is true, setLoading(true) is called, and neither startCapture nor
                    // stopCapture runs.
                    urlManager.fetchUrls(platforms) { url, platform ->
                        val isSuccessful = url != null
                        listener?.setPlatformStatus(platform = platform, state = isSuccessful)
                        if (!isSuccessful) {
                            failureCount++
                        } else {
                            successCount++
                            platformUrls.add(url!!)
                        }
                        val isProgressing = successCount != platformCount &&
                                failureCount != platformCount
                        val isCompleted = (successCount + failureCount) == platformCount
                        // Nothing happens until every platform has reported; after that, streaming
                        // starts only if all of them succeeded, and capture stops only if all of
                        // them failed.
                        if (isCompleted) {
                            canControl = true
                            listener?.setLoading(isProgressing)
                            if (!isProgressing) {
                                if (successCount == platformCount) {
                                    controller.startStreaming(platformUrls)
                                    if (recordToFile) {
                                        controller.startRecordingFile()
                                    }
                                    startCapture()
                                } else if (failureCount == platformCount) {
                                    stopCapture()
                                }
                            }
                        }
                    }
                }
            } else {
                stopCapture()
            }
        }
    }

    /**
     * Falls back to AUTO when any step is missing: no config, no matching label, the wrong option
     * type, or a value that is not an Orientation.
     */
    override fun getOrientation(): Orientation {
        val orientation: Orientation? = controller.settings?.settings
            ?.find { it.label == controller.service.getString(R.string.orientation) }
            ?.let { orientationOptions: OptionSet ->
                orientationOptions.options[orientationOptions.selected] as? EnumOption
            }?.let { option: EnumOption ->
                option.value as? Orientation
            }
        return orientation ?: Orientation.AUTO
    }

    /**
     * When true, it restarts streaming to the URLs collected earlier, restarts the file if
     * recordToFile is set, and restarts the timer from zero; when false, it stops capture.
     */
    override fun setSoundEnabled(enabled: Boolean) {
        if (enabled) {
            controller.startStreaming(platformUrls)
            if (recordToFile) {
                controller.startRecordingFile()
            }
            startCapture()
        } else {
            stopCapture()
        }
    }

    /**
     * Flips the pause flag, treating an unset value as false, and reposts notification 98 with the
     * new state.
     */
    override fun toggleShield() {
        if (!canControl) return
        val paused = !(videoPausedLive.value ?: false)
        controller.updateRecordingFrame(paused)
        videoPausedLive.value = paused
        notificationHelper.notificationManager?.notify(
            98, notificationHelper.buildNotification(
                paused,
                (audioEnabledLive.value ?: true)
            )
        )
        notificationHelper.isRecording = true
    }

    override fun toggleSound() {
        if (!canControl) return
        // An unset sound flag counts as enabled, so the first toggle turns sound off.
        val enabled = !(audioEnabledLive.value ?: true)
        controller.setAudioEnabled(enabled)
        audioEnabledLive.value = enabled
        notificationHelper.notificationManager?.notify(
            98, notificationHelper.buildNotification(
                (videoPausedLive.value ?: false),
                enabled
            )
        )
        notificationHelper.isRecording = true
    }

    override fun setPlatformStatusListener(listener: PlatformStatusListener?) {
        this.listener = listener
    }

    /**
     * The new camera choice is sent with action_switch. Without a camera LiveData, the flag
     * defaults to true, so the intent still carries false.
     */
    override fun switchCamera() {
        val isFrontalCamera = frontalCamera?.value ?: true
        frontalCamera?.value = !isFrontalCamera
        val intent = Intent(this@RecordService, CameraService::class.java)
        intent.putExtra("action", "action_switch")
        intent.putExtra("is_frontal_camera", isFrontalCamera.not())
        startService(intent)
    }

    /**
     * Stops the stream first, then the file recording. After the file recording stops, stopStream
     * is called again when nothing is streaming.
     */
    override fun stopRecording() {
        if (!canControl) return
        if (controller.rtmpDisplay.streaming) {
            controller.rtmpDisplay.stopStream()
        }
        if (controller.rtmpDisplay.recordController.isRunning) {
            controller.rtmpDisplay.recordController.stopRecord()
            if (!controller.rtmpDisplay.streaming) {
                controller.rtmpDisplay.stopStream()
            }
        }
        // Stops CameraService whether or not a camera was enabled.
        stopService(Intent(this@RecordService, CameraService::class.java))
        stopCapture()
        onRecordingStateListener?.invoke(false)

        // The saved file path is built from controller.startTime inside the public Movies
        // directory.
        if (recordToFile) {
            val moviesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
            val name = Record.formatTitle(controller.service, controller.startTime)
            val file = File(moviesDirectory, "${Record.FILE_PART}${controller.startTime}.mp4")
            val record = Record(0L, name, file.path, controller.startTime, 0L, file.path)
            record.duration = elapsedMillis
            // This save runs on the service scope, so onDestroy cancels it if it has not
            // finished. Recordings shorter than 3000 ms are deleted instead.
            scope.launch {
                PrepareRecordAndSave(this@RecordService, record)()
            }
            // Sent right after the save is launched, without waiting for the save to finish.
            val intent = Intent("BROADCAST_ACTION_SAVED_STATE_CHANGED")
            // Recordings shorter than 3000 ms are reported as unsuccessful.
            intent.putExtra("is_successful", elapsedMillis >= 3000)
            sendBroadcast(intent)
        }
    }

    override fun getSoundState(): LiveData<Boolean> {
        return audioEnabledLive
    }

    override fun getStatusText(): LiveData<String> {
        return elapsedTimeLive
    }

    override fun getFrontalCamera(): LiveData<Boolean>? {
        return frontalCamera
    }

    /**
     * Opens the main screen only when no state listener is registered; NEW_TASK is required to
     * start an activity from a service context.
     */
    override fun openMainScreen() {
        if (!canControl) return
        if (onRecordingStateListener == null) {
            startActivity(Intent(this, BroadcastActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    /**
     * Each bind gets a new binder, and every binder returns this same service.
     */
    override fun onBind(intent: Intent): IBinder {
        return LocalBinder()
    }

    /**
     * Must run before onActivityResult: it sets the config that encoder setup and URL fetching
     * use, and with a camera enabled the front camera is chosen unless the camera option selects
     * something other than FRONT.
     */
    override fun startPreview(config: BroadcastConfig, withCamera: Boolean) {
        cameraEnabled = withCamera
        controller.settings = config
        urlManager.platforms = config
        frontalCamera = if (withCamera) {
            val selectedCamera = controller.settings
                ?.settings
                ?.find { option -> option.label == controller.service.getString(R.string.camera) }
                ?.let { option -> option.options[option.selected] as? EnumOption }
                ?.value
            MutableLiveData(selectedCamera == null || selectedCamera == CameraType.FRONT)
        } else null
    }

    override fun getPaused(): LiveData<Boolean> {
        return videoPausedLive
    }

    /**
     * The service is not recreated after the system kills it, and the start intent is ignored.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_NOT_STICKY
    }

    /**
     * Creates the display before any other method uses controller.rtmpDisplay, including
     * getIntent.
     */
    override fun onCreate() {
        super.onCreate()
        controller.rtmpDisplay = RtmpDisplay(controller.service, true, NoOpRecordListener())
        controller.rtmpDisplay.prepareAudio(65536, 32000, true, false, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both the service scope and the URL manager's scope are cancelled, so pending URL fetch
        // callbacks and inserts stop.
        scope.cancel()
        notificationHelper.stopForeground()
        // Cancels the URL manager's scope as well.
        urlManager.scope.cancel()
    }

    override fun setStateListener(listener: ((Boolean) -> Unit)?) {
        onRecordingStateListener = listener
    }

    /**
     * CountDownTimer.start restarts its countdown, so the elapsed time starts again from zero on
     * every call.
     */
    fun startCapture() {
        isRecording = true
        onRecordingStateListener?.invoke(true)
        elapsedTimer.start()
    }

    /**
     * Puts pause and sound back to their defaults so the next session starts unpaused and with
     * sound; the failed preparation and all-failed URL paths also end here.
     */
    fun stopCapture() {
        notificationHelper.stopForeground()
        controller.updateRecordingFrame(isRecording = false)
        controller.setAudioEnabled(isSoundEnabled = true)
        audioEnabledLive.postValue(true)
        videoPausedLive.postValue(false)
        elapsedTimer.cancel()
        isRecording = false
        urlManager.stopStreams()
    }

}
