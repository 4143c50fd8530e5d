package app.ui.singin.listeners

import com.lanmetec.mobistream.ui.singin.SingYtActivity
import e.h.b.c.d.e_2

class ShowToastAction(private val activity: SingYtActivity) : (Int) -> Unit {
    override fun invoke(errorCode: Int) {
        // Passes request code 1002, distinct from the 1001 used for launched intents.
        e_2.d_4
            .e(activity, errorCode, 1002)
            .show()
    }
}
