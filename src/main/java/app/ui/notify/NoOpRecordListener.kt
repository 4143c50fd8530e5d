/*
 * Implements the RTMP connection checker with empty handlers, so connection, disconnection, auth
 * and bitrate events are all ignored.
 */
package app.ui.notify

import net.ossrs.rtmp.ConnectCheckerRtmp

class NoOpRecordListener : ConnectCheckerRtmp {
    override fun onConnectionSuccessRtmp() {}

    override fun onDisconnectRtmp() {}

    override fun onConnectionFailedRtmp(reason: String) {}

    override fun onAuthErrorRtmp() {}

    override fun onNewBitrateRtmp(bitrate: Long) {}
}
