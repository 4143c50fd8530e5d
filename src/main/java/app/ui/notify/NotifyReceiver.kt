/*
 * Sends notification actions as broadcasts. create stores the action's ordinal in an extra, and
 * onReceive turns that ordinal back into an Action and passes it to the callback.
 */
package app.ui.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NotifyReceiver(private val onAction: (Action) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return

        // Broadcasts with any other action string are ignored.
        if (intent.action == NOTIFY_SERVICE_ACTION) {
            // A missing extra reads as 0 and decodes to CONTENT.
            val action = Action.values()[intent.getIntExtra(ACTION_NAME, 0)]
            onAction(action)
        }
    }

    companion object {
        private const val NOTIFY_SERVICE_ACTION = "action_notify_service"
        private const val ACTION_NAME = "action"

        fun create(action: Action) = Intent(NOTIFY_SERVICE_ACTION).apply {
            putExtra(ACTION_NAME, action.ordinal)
        }
    }

    enum class Action {
        CONTENT,
        SHIELD,
        SOUND,
        STOP
    }
}
