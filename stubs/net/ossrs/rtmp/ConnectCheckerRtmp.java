/*
 * Stand-in for the RTMP streaming library's (pedroSG94 rtmp-rtsp-stream-client-java 1.x)
 * ConnectCheckerRtmp: the callbacks through which an RTMP connection reports its state.
 */
package net.ossrs.rtmp;

public interface ConnectCheckerRtmp {

    void onConnectionSuccessRtmp();

    void onConnectionFailedRtmp(String reason);

    void onNewBitrateRtmp(long bitrate);

    void onDisconnectRtmp();

    void onAuthErrorRtmp();
}
