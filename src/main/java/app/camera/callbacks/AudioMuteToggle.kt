package app.camera.callbacks

import com.lanmetec.mobistream.ui.camera.CameraActivity

class AudioMuteToggle(private val activity: CameraActivity) : (Boolean) -> Unit {
    override fun invoke(muteDisabled: Boolean) {
        // Mutes the microphone unless muteDisabled; no-op without cameraHelper.
        if (muteDisabled) activity.cameraHelper?.let { it.microphoneManager.unMute() }
        else activity.cameraHelper?.let { it.microphoneManager.mute() }
    }
}
