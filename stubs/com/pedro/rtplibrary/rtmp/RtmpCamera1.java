/*
 * Stand-in for the RTMP streaming library's (pedroSG94 1.x) RtmpCamera1: the camera streamed over
 * RTMP. Each ingest address gets a real RTMP connection (see RtmpConnection); no media is sent.
 */
package com.pedro.rtplibrary.rtmp;

import com.pedro.rtplibrary.base.Camera1Base;
import com.pedro.rtplibrary.view.OpenGlView;

import net.ossrs.rtmp.ConnectCheckerRtmp;

import java.util.List;

public class RtmpCamera1 extends Camera1Base {

    private final RtmpPublishers publishers;

    public RtmpCamera1(OpenGlView openGlView, ConnectCheckerRtmp connectChecker) {
        super(openGlView);
        publishers = new RtmpPublishers(connectChecker);
    }

    @Override
    public void startStreamRtp(List<String> urls) {
        publishers.start(urls);
    }

    @Override
    protected void stopStreamRtp() {
        publishers.stop();
    }
}
