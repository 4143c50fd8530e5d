/*
 * Stores the chosen game on the current item, if there is one, then republishes that item so
 * selection observers refresh.
 */
package app.config.handlers

import app.data.common.Game
import com.lanmetec.mobistream.ui.config.ConfigActivity

class GameSelectedHandler(private val activity: ConfigActivity): Function1<Game, Unit> {
    override fun invoke(game: Game) {
        val viewModel = activity.viewModel
        viewModel.currentItem?.run { this.game = game }
        viewModel.selectedItemData.value = viewModel.currentItem
    }
}
