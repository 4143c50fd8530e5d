package app.ui.notify

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import androidx.core.app.NotificationCompat
import screenrecorder.screenmirroring.R

/**
 * Builds and manages the RecordNotification.
 *
 * This class is responsible for creating and managing the RecordNotification displayed in the notification bar.
 * It also handles user actions from the notification through a broadcast receiver.
 *
 * @property service The Service responsible for recording.
 */
class RecordNotification(val service: Service) {
    /** Whether the foreground state and the action receiver are active. */
    var isRecording: Boolean = false
    /**
     * Null when the service does not implement NotifyCallbacks, in which case every notification
     * action is ignored.
     */
    private val callbacks = service as? NotifyCallbacks
    var notificationManager: NotificationManager? = null

    /**
     * Routes notification taps to the service. It must be registered on the service before taps
     * can arrive, and stopForeground unregisters it.
     */
    val receiver = NotifyReceiver { action ->
        when (action) {
            NotifyReceiver.Action.CONTENT -> callbacks?.openMainScreen()
            NotifyReceiver.Action.SHIELD -> callbacks?.toggleShield()
            NotifyReceiver.Action.SOUND -> callbacks?.toggleSound()
            NotifyReceiver.Action.STOP -> callbacks?.stopRecording()
        }
    }

    /**
     * Builds the RecordNotification.
     *
     * This method creates a RecordNotification using the provided parameters.
     *
     * @param isShield Whether we are in shielded or real mode
     * @param isSound  Whether the audio is enabled
     * @return     The RecordNotification object.
     */
    fun buildNotification(isShield: Boolean, isSound: Boolean): Notification {
        // On Android 8 and later the notification is only shown if a channel with CHANNEL_ID has
        // been created.
        val builder = NotificationCompat.Builder(service, CHANNEL_ID)
        builder.setContentTitle(getStringResource(R.string.notification_title)) // set title
        builder.setContentText(getStringResource(R.string.notification_message)) // set content text
        builder.setSmallIcon(R.drawable.ic_notification) // notification icon

        val contentIntent = NotifyReceiver.create(NotifyReceiver.Action.CONTENT)
        // Each action gets its own request code (14 to 17). All four intents share one action
        // string and differ only in extras, which PendingIntent matching ignores, so equal codes
        // would make every button fire the same intent.
        val contentPendingIntent = PendingIntent.getBroadcast(service, 14, contentIntent, PendingIntent.FLAG_IMMUTABLE)
        builder.setContentIntent(contentPendingIntent)

        // The button offers the opposite of the current state: while shielded it shows the "shield
        // off" icon and title.
        val shieldIcon = if (isShield) R.drawable.ic_shield_off else R.drawable.ic_shield_on
        val shieldTitle = getStringResource(if (isShield) R.string.shield_off else R.string.shield_on)
        val shieldIntent = NotifyReceiver.create(NotifyReceiver.Action.SHIELD)
        val shieldPendingIntent = PendingIntent.getBroadcast(service, 15, shieldIntent, PendingIntent.FLAG_IMMUTABLE)
        builder.addAction(shieldIcon, shieldTitle, shieldPendingIntent)

        // As with the shield, the button shows the action that will happen, so "mute" appears
        // while sound is on.
        val soundIcon = if (isSound) R.drawable.ic_sound else R.drawable.ic_sound_
        val soundTitle = getStringResource(if (isSound) R.string.mute else R.string.unmute)
        val soundIntent = NotifyReceiver.create(NotifyReceiver.Action.SOUND)
        val soundPendingIntent = PendingIntent.getBroadcast(service, 16, soundIntent, PendingIntent.FLAG_IMMUTABLE)
        builder.addAction(soundIcon, soundTitle, soundPendingIntent)

        val stopTitle = getStringResource(R.string.stop)
        val stopIntent = NotifyReceiver.create(NotifyReceiver.Action.STOP)
        val stopPendingIntent = PendingIntent.getBroadcast(service, 17, stopIntent, PendingIntent.FLAG_IMMUTABLE)
        builder.addAction(R.drawable.ic_stop, stopTitle, stopPendingIntent)

        return builder.build()
    }

    fun getStringResource(id: Int): String = service.getString(id)

    /**
     * Update RecordNotification status.
     *
     * This method leaves the foreground state and unregisters the action receiver if they are active.
     */
    fun stopForeground() {
        // Guarding on isRecording keeps repeated calls harmless, since unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        if (isRecording) {
            // Passing true also removes the notification.
            service.stopForeground(true)
            service.unregisterReceiver(receiver)
            isRecording = false
        }
    }

    companion object {
        private const val CHANNEL_ID = "Record Channel"
    }
}
