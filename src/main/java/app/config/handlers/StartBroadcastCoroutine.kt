/*
 * Saves a config through cacheSource, tagged with the StreamSource at the selected tab's index.
 */
package app.config.handlers

import app.data.common.StreamSource

suspend fun ConfigViewModel.startBroadcast(item: BroadcastConfig) {
    val source = StreamSource.values()[selectedTab.value ?: 0]
    cacheSource.saveChannel(
        item,
        source,
        item.platforms.isNotEmpty()
    )
}
