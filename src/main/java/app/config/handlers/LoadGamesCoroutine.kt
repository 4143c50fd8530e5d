package app.config.handlers

import app.data.Resource
import app.data.common.Game

suspend fun ConfigViewModel.loadGames() {

    // Any result other than Success leaves this empty.
    val source = mutableListOf<Game>().apply {
        (gameSource.fetchChannels() as? Resource.Success)?.data?.also {
            addAll(it)
        }
    }

    // Appends rather than replaces, so repeated calls duplicate entries.
    games.addAll(source)
}
