/*
 * Declares builders of option-set lists for camera, game and screen settings, each taking a
 * boolean flag.
 */
package app.twitch.contract

import app.settings.option.OptionSet

interface ChannelSource {
    fun cameraSettings(liveOnly: Boolean): List<OptionSet>
    fun gameSettings(liveOnly:Boolean): List<OptionSet>
    fun screenSettings(b: Boolean): List<OptionSet>
}
