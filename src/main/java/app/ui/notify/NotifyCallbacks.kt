package app.ui.notify

import android.content.Intent
import androidx.lifecycle.LiveData
import app.config.handlers.BroadcastConfig
import app.ui.dialog.PlatformStatusListener
import com.lanmetec.mobistream.ui.settings.entities.Orientation

/**
 * RecordNotification casts its Service to this type. Notification actions call only toggleShield,
 * toggleSound, stopRecording and openMainScreen.
 */
interface NotifyCallbacks {
    fun toggleShield()
    fun toggleSound()
    fun stopRecording()
    fun openMainScreen()
    fun getProjectionIntent(): Intent
    fun isStreaming(): Boolean
    fun setProjectionResult(resultCode: Int, data: Intent)
    fun getOrientation(): Orientation
    fun setShieldEnabled(enabled: Boolean)
    fun setPlatformStatusListener(listener: PlatformStatusListener)
    fun startRecording()
    fun observeShield(): LiveData<Boolean>
    fun observeMessage(): LiveData<String>
    fun observeSound(): LiveData<Boolean>
    fun applySettings(settings: BroadcastConfig, restart: Boolean)
    fun observeStreaming(): LiveData<Boolean>
    fun setOnStreamingChanged(listener: (Boolean) -> Unit)
}
