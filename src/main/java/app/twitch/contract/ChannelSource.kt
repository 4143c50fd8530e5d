package app.twitch.contract

import app.settings.option.OptionSet

interface ChannelSource {
    /**
     * Each method takes one flag and returns a list of OptionSet.
     */
    fun getFollowedChannels(liveOnly: Boolean): List<OptionSet>
    fun getLiveChannels(liveOnly:Boolean): List<OptionSet>
    fun getTopChannels(b: Boolean): List<OptionSet>
}
