package app.config.handlers

import app.data.Resource
import app.data.common.Game

suspend fun ConfigViewModel.loadGames() {
    // The view model outlives a rotation: the list is loaded once.
    if (games.isNotEmpty()) return

    // Any result other than Success leaves this empty.
    val source = mutableListOf<Game>().apply {
        (gameSource.fetchGames() as? Resource.Success)?.data?.also {
            addAll(it)
        }
    }

    games.addAll(source)
}
