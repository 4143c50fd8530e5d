package app.camera.callbacks

import com.lanmetec.mobistream.ui.camera.CameraActivity

class RecordsResultHandler(private val activity: CameraActivity) : (Pair<List<String>, String?>) -> Unit {
    override fun invoke(result: Pair<List<String>, String?>) {
        if (activity.startCaptureAndAudio()) {
            val urls = result.first
            activity.cameraHelper?.let { streamer ->
                streamer.streaming = true
                // The encoders start unless a recording runs already, then they are reset; the
                // stream to every url follows either way.
                if (!streamer.recordController.isRunning) {
                    streamer.startEncoders()
                } else {
                    streamer.resetVideoEncoder()
                }
                streamer.startStreamRtp(urls)
                streamer.onPreview = true
            }

            // The optional file path starts the recording only after the setup above.
            result.second?.let { path ->
                activity.cameraHelper?.startRecord(path)
            }
        }
    }
}
