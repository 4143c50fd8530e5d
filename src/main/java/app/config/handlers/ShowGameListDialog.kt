/*
 * Builds a game list dialog anchored to the activity's frameOne view and stores it on the
 * activity, replacing any earlier dialog reference, then shows it. A picked game goes to
 * GameSelectedHandler.
 */
package app.config.handlers

import app.data.common.Game
import app.ui.dialog.GamesDialog
import com.lanmetec.mobistream.ui.config.ConfigActivity

class ShowGameListDialog(private val activity: ConfigActivity): Function1<List<Game>, Unit> {
    override fun invoke(gameList: List<Game>) {
        activity.dialog = GamesDialog(
            context = activity,
            view = activity.binding.frameOne,
            gameList = gameList,
            selectedHandler = GameSelectedHandler(activity)
        )

        activity.dialog?.show()
    }
}
