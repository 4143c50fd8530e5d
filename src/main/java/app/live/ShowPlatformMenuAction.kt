/*
 * Shows a popup anchored at the clicked view, with a menu chosen by platform, and hands item
 * clicks to LogOutMenuListener together with the view and platform pair.
 */
package app.live

import android.view.View
import android.widget.PopupMenu
import com.lanmetec.mobistream.ui.live.LiveActivity
import com.lanmetec.mobistream.ui.live.Platform
import screenrecorder.screenmirroring.R

/**
 *Hiérarchie de menu déroulant choisie en fonction de la plate-forme choisie.
 */

class ShowPlatformMenuAction(private val activity: LiveActivity) : (Pair<View, Platform>) -> Unit {

    override fun invoke(click: Pair<View, Platform>) {
        val popupMenu = PopupMenu(activity, click.first)
        // Only the CUSTOM platform gets the clear menu; every other platform gets the log-out
        // menu.
        val id = if (click.second == Platform.CUSTOM) R.menu.menu_clear else R.menu.menu_log_out
        popupMenu.menuInflater.inflate(id, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener(LogOutMenuListener(activity, click))
        popupMenu.show()
    }
}
