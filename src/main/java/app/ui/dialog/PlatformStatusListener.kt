package app.ui.dialog

import com.lanmetec.mobistream.ui.live.Platform

/**
 * What RecordService tells the broadcast screen while it fetches the platforms' ingest addresses:
 * the platforms asked for, each one's result, and whether the outcome is mixed (some failed).
 */
interface PlatformStatusListener {
    fun setPlatforms(platforms: List<Platform>)
    fun setPlatformStatus(platform: Platform, state: Boolean)
    fun setLoading(loading: Boolean)
}
