/*
 * Passes the sound toggle's Boolean on to the microphone of the activity's camera helper.
 */
package app.camera.callbacks

import com.lanmetec.mobistream.ui.camera.CameraActivity

class AudioMuteToggle(private val activity: CameraActivity) : (Boolean) -> Unit {
    override fun invoke(soundEnabled: Boolean) {
        // Mutes the microphone unless soundEnabled; no-op without cameraHelper.
        if (soundEnabled) activity.cameraHelper?.let { it.microphoneManager.unMute() }
        else activity.cameraHelper?.let { it.microphoneManager.mute() }
    }
}
