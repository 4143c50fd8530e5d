/*
 * Persists broadcast settings in SharedPreferences. Each StreamSource has one JSON-encoded
 * BroadcastConfig for live streaming and one for recording. Configs go through Gson with
 * Option-specific adapters: the serializer writes them and the matching deserializer reads them
 * back. It also stores a record-to-file flag and an optional custom RTMP URL under fixed keys.
 */
package app.repository

import android.content.Context
import android.content.SharedPreferences
import app.config.handlers.BroadcastConfig
import app.data.common.StreamSource
import app.settings.option.Option
import app.twitch.contract.SettingsStore
import com.google.gson.GsonBuilder
import com.lanmetec.mobistream.ui.settings.serializer.OptionDeserializer
import com.lanmetec.mobistream.ui.settings.serializer.OptionSerializer
import kotlinx.coroutines.withContext

class DefaultCacheRepository(context: Context,
                             val preferences: SharedPreferences)
    : BaseRepository(), SettingsStore {

    /**
     * Runs on the caller's thread. The list always holds one entry per StreamSource in values()
     * order, with null where nothing was saved. For example, index 1 is the CAMERA config.
     */
    override fun loadConfigs(liveOnly: Boolean): ArrayList<BroadcastConfig?> {
        val result = arrayListOf<BroadcastConfig?>()
        for (source in StreamSource.values()) {
            val configJson = preferences.getString(getConfigKey(source, liveOnly), null)
            if (configJson == null) {
                result.add(null)
            } else {
                // OptionDeserializer mirrors the OptionSerializer used in saveChannel;
                // without it Option values cannot be rebuilt.
                val gson = GsonBuilder()
                gson.registerTypeAdapter(Option::class.java, OptionDeserializer())
                result.add(gson.create().fromJson(configJson, BroadcastConfig::class.java))
            }
        }
        return result
    }

    /**
     * The encoding runs on the repository dispatcher, and apply() then writes to disk
     * asynchronously. An existing config for the same source and mode is overwritten.
     */
    override suspend fun saveChannel(config: BroadcastConfig, source: StreamSource, liveOnly: Boolean) = withContext(dispatcher) {
        val gson = GsonBuilder()
        gson.registerTypeAdapter(Option::class.java, OptionSerializer())
        val configJson = gson.create().toJson(config)
        preferences.edit().putString(getConfigKey(source, liveOnly), configJson).apply()
    }

    override fun setSaveEnabled(enabled: Boolean) {
        preferences.edit().putBoolean("record_enabled", enabled).apply()
    }

    /**
     * Recording to file counts as enabled until setSaveEnabled has stored a value.
     */
    override fun isRecordToFile(): Boolean = preferences.getBoolean("record_enabled", true)

    override var customRtmpUrl: String?
        get() = preferences.getString("rtmp_url", null)
        set(value) {
            // Passing null removes the key, so the getter returns null again.
            preferences.edit().putString("rtmp_url", value).apply()
        }

    /**
     * Maps each source and mode to one of six distinct keys. For example, CAMERA with live=false
     * gives "config_camera_record_3".
     */
    fun getConfigKey(source: StreamSource, live: Boolean): String {
        return when (source) {
            StreamSource.BROADCAST -> if (live) "config_broadcast_stream_3" else "config_broadcast_record_3"
            StreamSource.CAMERA -> if (live) "config_camera_stream_3" else "config_camera_record_3"
            StreamSource.FACECAM -> if (live) "config_face_stream_3" else "config_face_record_3"
        }
    }

}
