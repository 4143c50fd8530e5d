/*
 * Stand-in for the RTMP streaming library's (pedroSG94 1.x) DefaultRtmpPublisher: a publisher that
 * holds one RtmpConnection and reports through a ConnectCheckerRtmp.
 */
package com.github.faucamp.simplertmp;

import com.github.faucamp.simplertmp.io.RtmpConnection;

import net.ossrs.rtmp.ConnectCheckerRtmp;

public class DefaultRtmpPublisher {

    public final RtmpConnection rtmpConnection;

    public DefaultRtmpPublisher(ConnectCheckerRtmp connectCheckerRtmp) {
        rtmpConnection = new RtmpConnection(connectCheckerRtmp);
    }

    public boolean connect(String url) {
        return rtmpConnection.connect(url);
    }

    public boolean publish(String type) {
        return rtmpConnection.publish(type);
    }

    public void close() {
        rtmpConnection.close();
    }
}
