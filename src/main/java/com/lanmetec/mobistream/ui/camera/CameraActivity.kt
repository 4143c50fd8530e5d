/*
 * Runs the camera screen around an RtmpCamera1 that draws into the binding's GL preview surface.
 * onCreate copies the launch config into the view model, sets its defaults and wires each
 * view-model event to its handler class. The surface callbacks start and stop the preview at the
 * view model's preview size. startCaptureAndAudio prepares the encoders for those handlers, and
 * stopCamera ends any stream or recording before the screen closes. The view model is the shared
 * state: the handlers and this activity both read its camera, sound and size values.
 */
package com.lanmetec.mobistream.ui.camera

import android.content.res.Configuration
import android.os.Bundle
import android.view.SurfaceHolder
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.camera.callbacks.AudioMuteToggle
import app.camera.callbacks.CameraViewModel
import app.camera.callbacks.FilterSelectedHandler
import app.camera.callbacks.InitLoadRunnable
import app.camera.callbacks.MainActivityOpener
import app.camera.callbacks.StartRecordingHandler
import app.camera.callbacks.PlatformSelectHandler
import app.camera.callbacks.PlatformsDialogOpener
import app.camera.callbacks.PlatformsToggleHandler
import app.camera.callbacks.RecordsResultHandler
import app.camera.callbacks.SwitchCameraAction
import app.camera.callbacks.StreamEventListener
import app.config.handlers.BroadcastConfig
import app.settings.option.EnumOption
import app.ui.binding.StreamPreviewBaseBinding
import app.ui.dialog.PlatformDialog
import app.ui.sheet.OneShotObserver
import com.lanmetec.mobistream.ui.settings.entities.CameraType
import com.pedro.encoder.input.video.CameraHelper
import com.pedro.rtplibrary.rtmp.RtmpCamera1
import org.koin.androidx.viewmodel.ext.android.viewModel
import screenrecorder.screenmirroring.R

/**
 * The camera screen: previews the camera, then records it to a file after a countdown when no
 * platform is chosen, or streams it to the chosen platforms (and records when set). Shield,
 * overlay and watermark go on the picture as a filter; sound and camera are toggled from the
 * control panel; stop saves the recording to the feed.
 */
class CameraActivity : AppCompatActivity(), SurfaceHolder.Callback {

    val viewModel: CameraViewModel by viewModel()
    lateinit var binding: StreamPreviewBaseBinding
    var cameraHelper: RtmpCamera1? = null
    lateinit var platformsDialog: PlatformDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera)
        binding.lifecycleOwner = this
        binding.setPresenter(viewModel)

        // The config may be missing, so every use below is null-safe.
        val config = intent.getParcelableExtra<BroadcastConfig>("config")
        viewModel.settings = config
        // The address fetcher needs the title, description and game of this broadcast.
        viewModel.urlManager.platforms = config
        // A recording with no platform is always kept; with platforms only when set.
        viewModel.saveToFile = config?.platforms.isNullOrEmpty() || viewModel.cacheRepository.isRecordToFile()
        viewModel.portrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // Finds the setting labelled with the camera string and takes the value of its selected
        // option, when that option is an EnumOption; otherwise the result is null.
        val camera = config?.settings
            ?.find { it.label == getString(R.string.camera) }
            ?.let { it.options[it.selected] as? EnumOption }
            ?.value
        // Filled in only when empty, so a value already in the view model is kept; with no camera
        // setting, or with FRONT, the front camera is used.
        if (viewModel.mutableFrontCamera.value == null) viewModel.mutableFrontCamera.value = camera == null || camera == CameraType.FRONT
        if (viewModel.mutableSoundEnabled.value == null) viewModel.mutableSoundEnabled.value = true

        // The helper is bound to the preview view, and the callback added next lets surfaceChanged
        // start the preview.
        cameraHelper = RtmpCamera1(binding.glPreview, StreamEventListener())
        binding.glPreview.holder.addCallback(this)

        viewModel.recordPath.observe(this, OneShotObserver(StartRecordingHandler(this)))
        viewModel.recordsResult.observe(this, OneShotObserver(RecordsResultHandler(this)))
        viewModel.platforms.observe(this, OneShotObserver(PlatformsDialogOpener(this)))
        viewModel.platformSelection.observe(this, OneShotObserver(PlatformSelectHandler(this)))
        viewModel.platformsToggle.observe(this, OneShotObserver(PlatformsToggleHandler(this)))
        viewModel.filter.observe(this, OneShotObserver(FilterSelectedHandler(this)))
        viewModel.soundChangeEvent.observe(this, OneShotObserver(AudioMuteToggle(this)))
        viewModel.cameraChangeEvent.observe(this, OneShotObserver(SwitchCameraAction(this)))
        // Any stream or recording is stopped first, then the main screen opens and this one
        // closes.
        viewModel.prepareFinished.observe(this, OneShotObserver<Unit> {
            stopCamera()
            MainActivityOpener(this)(it)
            finish()
        })

        viewModel.prepareOverlays()
        // InitLoadRunnable is queued on the view model's handler rather than run inside onCreate.
        viewModel.handler.post(InitLoadRunnable(viewModel))
    }

    /** Prepares the encoders for the camera and the microphone; false when either can't be. */
    fun startCaptureAndAudio(): Boolean {
        val helper = cameraHelper ?: return false
        // An active recording counts as ready with no new preparation. Otherwise audio is prepared
        // first, and video is prepared only if audio succeeds: 30 frames per second, a bitrate of
        // 1200 * 1024 = 1,228,800 and the device's camera orientation.
        return helper.isRecording || helper.prepareAudio() && helper.prepareVideo(
            viewModel.previewSize.width, viewModel.previewSize.height, 30, 1200 * 1024,
            CameraHelper.getCameraOrientation(this)
        )
    }

    private fun stopCamera() {
        cameraHelper?.run {
            // Each output is stopped only if it is active.
            if (isStreaming) stopStream()
            if (isRecording) stopRecord()
        }
    }

    override fun onBackPressed() {
        // Back goes through the view model, which decides whether to close the screen.
        viewModel.backRequest()
    }

    override fun onDestroy() {
        // Outputs are stopped before the preview, which needs the camera.
        stopCamera()
        cameraHelper?.stopPreview()
        super.onDestroy()
    }

    /**
     * Nothing happens here; the preview waits for surfaceChanged, which supplies the surface size.
     */
    override fun surfaceCreated(holder: SurfaceHolder) = Unit

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // A frontCamera value of true selects FRONT; false or null selects BACK.
        cameraHelper?.startPreview(
            if (viewModel.frontCamera.value == true) CameraHelper.Facing.FRONT else CameraHelper.Facing.BACK,
            viewModel.previewSize.width,
            viewModel.previewSize.height
        )
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // When the surface comes back, surfaceChanged starts the preview again.
        cameraHelper?.stopPreview()
    }
}
