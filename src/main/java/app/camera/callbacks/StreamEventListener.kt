/*
 * Implements every RTMP connection callback with an empty body, so connection, failure, auth and
 * bitrate events have no effect.
 */
package app.camera.callbacks

import net.ossrs.rtmp.ConnectCheckerRtmp

class StreamEventListener : ConnectCheckerRtmp {
    override fun onConnectionSuccessRtmp() {}

    override fun onDisconnectRtmp() {}

    override fun onConnectionFailedRtmp(reason: String) {}

    override fun onAuthErrorRtmp() {}

    override fun onNewBitrateRtmp(bitrate: Long) {}
}
