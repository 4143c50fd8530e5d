/*
 * Stand-in for the RTMP streaming library's (pedroSG94 1.x) DisplayBase: screen capture encoded and
 * sent to a stream and/or a file. Capture (MediaProjection) and encoding (MediaCodec) are the
 * phone's; here the base keeps the state the app reads and sets (consent result, encoder, GL
 * stage, streaming, recording, muted) and encodes nothing. Its fields are open because the app's
 * code sets them directly.
 */
package com.pedro.rtplibrary.base;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

import com.pedro.encoder.input.audio.MicrophoneManager;
import com.pedro.encoder.video.VideoEncoder;
import com.pedro.rtplibrary.util.RecordController;
import com.pedro.rtplibrary.view.GlInterface;
import com.pedro.rtplibrary.view.OffScreenGlThread;

import java.util.List;

public abstract class DisplayBase {

    public Context context;
    public MediaProjectionManager mediaProjectionManager;
    public int resultCode = -1;
    public Intent data;
    public VideoEncoder videoEncoder = new VideoEncoder();
    public MicrophoneManager microphoneManager = new MicrophoneManager();
    public RecordController recordController = new RecordController();
    public GlInterface glInterface;
    public boolean streaming;
    public boolean audioInitialized;
    public int dpi = 320;

    public DisplayBase(Context context, boolean useOpengl) {
        this.context = context;
        if (useOpengl) glInterface = new OffScreenGlThread(context);
        mediaProjectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    public boolean prepareAudio(int bitrate, int sampleRate, boolean isStereo, boolean echoCanceler,
                                boolean noiseSuppressor) {
        audioInitialized = true;
        return true;
    }

    public GlInterface getGlInterface() {
        return glInterface;
    }

    public void startEncoders(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
        videoEncoder.start();
    }

    public void resetVideoEncoder() {
        videoEncoder.reset();
    }

    protected abstract void startStreamRtp(List<String> urls);

    protected abstract void stopStreamRtp();

    public void stopStream() {
        if (streaming) {
            streaming = false;
            stopStreamRtp();
        }
        if (!recordController.isRunning()) videoEncoder.stop();
    }

    public boolean isStreaming() {
        return streaming;
    }

    public boolean isAudioMuted() {
        return microphoneManager.isMuted();
    }
}
