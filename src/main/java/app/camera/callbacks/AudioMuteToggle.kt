package app.camera.callbacks

import com.lanmetec.mobistream.ui.camera.CameraActivity

class AudioMuteToggle(private val activity: CameraActivity) : (Boolean) -> Unit {
    override fun invoke(muteDisabled: Boolean) {
        // Sets d.k to the inverse of muteDisabled; no-op without cameraHelper.
        if (muteDisabled) activity.cameraHelper?.let { it.d.k = false }
        else activity.cameraHelper?.let { it.d.k = true }
    }
}
