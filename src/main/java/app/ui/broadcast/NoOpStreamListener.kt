/*
 * Implements every RTMP connection callback with an empty body, so connection, bitrate, disconnect
 * and auth events are all ignored.
 */
package app.ui.broadcast

import net.ossrs.rtmp.ConnectCheckerRtmp

class NoOpStreamListener : ConnectCheckerRtmp {
    override fun onConnectionSuccessRtmp() {}
    override fun onConnectionFailedRtmp(reason: String) {}
    override fun onNewBitrateRtmp(bitrate: Long) {}
    override fun onDisconnectRtmp() {}
    override fun onAuthErrorRtmp() {}
}
