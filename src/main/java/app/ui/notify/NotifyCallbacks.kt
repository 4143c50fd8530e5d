/*
 * Declares what the recording service offers to the notification and UI code: toggling shield and
 * sound, stopping, camera switching, starting a preview, and LiveData for status, sound, pause and
 * camera state.
 */
package app.ui.notify

import android.content.Intent
import androidx.lifecycle.LiveData
import app.config.handlers.BroadcastConfig
import app.ui.dialog.PlatformStatusListener
import com.lanmetec.mobistream.ui.settings.entities.Orientation

interface NotifyCallbacks {
    /**
     * RecordNotification calls toggleShield, toggleSound, stopRecording and openMainScreen from
     * its action receiver.
     */
    fun toggleShield()
    fun toggleSound()
    fun stopRecording()
    fun openMainScreen()
    fun getIntent(): Intent
    fun isRecording(): Boolean
    fun onActivityResult(resultCode: Int, data: Intent)
    fun getOrientation(): Orientation
    fun setSoundEnabled(enabled: Boolean)
    fun setPlatformStatusListener(listener: PlatformStatusListener?)
    fun switchCamera()
    /**
     * May return null, so callers must handle a missing camera-state stream.
     */
    fun getFrontalCamera(): LiveData<Boolean>?
    fun getStatusText(): LiveData<String>
    fun getSoundState(): LiveData<Boolean>
    fun startPreview(config: BroadcastConfig, withCamera: Boolean)
    fun getPaused(): LiveData<Boolean>
    fun setStateListener(listener: ((Boolean) -> Unit)?)
}
