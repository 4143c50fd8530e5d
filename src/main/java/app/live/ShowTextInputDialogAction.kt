package app.live

import app.ui.dialog.EditTextDialog
import com.lanmetec.mobistream.ui.live.LiveActivity

/**
 *Crée le dialogue pour modifier le texte utilisé dans l'UI.
 */

class ShowTextInputDialogAction(private val activity: LiveActivity) : (String) -> Unit {

    override fun invoke(startText: String) {
        // startText prefills the dialog, and UpdateLiveTextAction displays and caches its result.
        EditTextDialog(activity, startText, UpdateLiveTextAction(activity)).show()
    }
}
