/*
 * Part of the stand-in for the RTMP streaming library (pedroSG94 1.x): the RTMP publishers of one
 * stream, one for each ingest address, each connecting on its own thread and reporting through the
 * ConnectCheckerRtmp.
 */
package com.pedro.rtplibrary.rtmp;

import com.github.faucamp.simplertmp.DefaultRtmpPublisher;

import net.ossrs.rtmp.ConnectCheckerRtmp;

import java.util.ArrayList;
import java.util.List;

class RtmpPublishers {

    private final ConnectCheckerRtmp connectChecker;
    private final List<DefaultRtmpPublisher> publishers = new ArrayList<>();

    RtmpPublishers(ConnectCheckerRtmp connectChecker) {
        this.connectChecker = connectChecker;
    }

    synchronized void start(List<String> urls) {
        for (String url : urls) {
            DefaultRtmpPublisher publisher = new DefaultRtmpPublisher(connectChecker);
            publishers.add(publisher);
            Thread thread = new Thread(() -> {
                if (publisher.connect(url)) publisher.publish("live");
            }, "rtmp-publish");
            thread.setDaemon(true);
            thread.start();
        }
    }

    synchronized void stop() {
        for (DefaultRtmpPublisher publisher : publishers) publisher.close();
        publishers.clear();
    }
}
