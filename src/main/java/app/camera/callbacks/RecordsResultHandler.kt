package app.camera.callbacks

import com.lanmetec.mobistream.ui.camera.CameraActivity

class RecordsResultHandler(private val activity: CameraActivity) : (Pair<List<String>, String?>) -> Unit {
    override fun invoke(result: Pair<List<String>, String?>) {
        if (activity.startCaptureAndAudio()) {
            val urls = result.first
            activity.cameraHelper?.let { streamer ->
                streamer.f = true
                // m() runs when m.c() is false, otherwise l(); u(urls) follows either way.
                if (!streamer.m.c()) {
                    streamer.m()
                } else {
                    streamer.l()
                }
                streamer.u(urls)
                streamer.k = true
            }

            // The optional message goes to o only after the setup above.
            result.second?.let { message ->
                activity.cameraHelper?.o(message)
            }
        }
    }
}
