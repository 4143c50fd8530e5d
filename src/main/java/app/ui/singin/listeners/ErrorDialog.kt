/*
 * Builds a one-button message dialog whose OK button only dismisses, so onDismiss runs for OK and
 * for any other way the dialog is closed.
 */
package app.ui.singin.listeners

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface

/**
 * Shows a YouTube sign-in error; closing it runs [onDismiss].
 */
class ErrorDialog(
    activity: Activity,
    message: String,
    onDismiss: DialogInterface.OnDismissListener
) : AlertDialog(activity) {

    init {
        setMessage(message)
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
        setOnDismissListener(onDismiss)
    }
}
