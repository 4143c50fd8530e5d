package app.camera.callbacks

import com.lanmetec.mobistream.ui.camera.CameraActivity

class MessageHandler(private val activity: CameraActivity) : (String) -> Unit {
    override fun invoke(message: String) {
        // The message is dropped whenever startCaptureAndAudio returns false.
        if (activity.startCaptureAndAudio()) {
            activity.cameraHelper?.startRecord(message)
        }
    }
}
