package app.camera.callbacks

import com.lanmetec.mobistream.ui.camera.CameraActivity

class StartRecordingHandler(private val activity: CameraActivity) : (String) -> Unit {
    override fun invoke(path: String) {
        // The path is dropped whenever startCaptureAndAudio returns false.
        if (activity.startCaptureAndAudio()) {
            activity.cameraHelper?.startRecord(path)
        }
    }
}
