/*
 * Declares recording and broadcast settings: a record-to-file check, a custom RTMP URL, config
 * loading by flag, and suspend channel saving.
 */
package app.twitch.contract

import app.config.handlers.BroadcastConfig
import app.data.common.StreamSource

interface SettingsStore {
    fun isRecordToFile(): Boolean
    var customRtmpUrl: String?
    fun loadConfigs(liveOnly: Boolean) : ArrayList<BroadcastConfig?>
    fun setSaveEnabled(b: Boolean)
    suspend fun saveChannel(channel: BroadcastConfig, source: StreamSource, b: Boolean)
}
