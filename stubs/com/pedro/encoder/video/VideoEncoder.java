/*
 * Stand-in for the RTMP streaming library's (pedroSG94 1.x) VideoEncoder. Encoding is the phone's
 * (MediaCodec); here the encoder finds a codec for its type in MediaCodecList, keeps the size it is
 * prepared for and whether it runs, and encodes nothing.
 */
package com.pedro.encoder.video;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public class VideoEncoder {

    private final String type = "video/avc";
    private int width = 640;
    private int height = 480;
    private boolean running;

    /** The first encoder that takes the mime type, or null when the device has none. */
    public MediaCodecInfo chooseEncoder(String mime) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) continue;
            for (String supported : info.getSupportedTypes()) {
                if (supported.equalsIgnoreCase(mime)) return info;
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }

    public boolean prepareVideoEncoder(int width, int height, int fps, int bitRate, int rotation,
                                       int iFrameInterval, FormatVideoEncoder formatVideoEncoder,
                                       int avcProfile, int avcProfileLevel) {
        if (chooseEncoder(type) == null) return false;
        this.width = width;
        this.height = height;
        return true;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        running = true;
    }

    public void reset() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
