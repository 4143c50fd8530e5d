/*
 * Stand-in for the RTMP streaming library's (pedroSG94 1.x) RtmpDisplay: screen capture streamed
 * over RTMP. Each ingest address gets a real RTMP connection (see RtmpConnection); no media is sent.
 */
package com.pedro.rtplibrary.rtmp;

import android.content.Context;

import com.pedro.rtplibrary.base.DisplayBase;

import net.ossrs.rtmp.ConnectCheckerRtmp;

import java.util.List;

public class RtmpDisplay extends DisplayBase {

    private final RtmpPublishers publishers;

    public RtmpDisplay(Context context, boolean useOpengl, ConnectCheckerRtmp connectChecker) {
        super(context, useOpengl);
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
