/*
 * Stand-in for the RTMP streaming library's (pedroSG94 1.x) Camera1Base: the camera shown on an
 * OpenGlView, encoded and sent to a stream and/or a file. The camera, the microphone and encoding
 * are the phone's; here the base keeps the state the app reads and sets (preview, facing,
 * streaming, recording, muted) and encodes nothing. Its fields are open because the app's code
 * sets them directly.
 */
package com.pedro.rtplibrary.base;

import com.pedro.encoder.input.audio.MicrophoneManager;
import com.pedro.encoder.input.video.CameraHelper;
import com.pedro.encoder.video.FormatVideoEncoder;
import com.pedro.encoder.video.VideoEncoder;
import com.pedro.rtplibrary.util.RecordController;
import com.pedro.rtplibrary.view.OpenGlView;

import java.util.List;

public abstract class Camera1Base {

    public final OpenGlView openGlView;
    public VideoEncoder videoEncoder = new VideoEncoder();
    public MicrophoneManager microphoneManager = new MicrophoneManager();
    public RecordController recordController = new RecordController();
    public boolean streaming;
    public boolean onPreview;
    private CameraHelper.Facing facing = CameraHelper.Facing.BACK;

    public Camera1Base(OpenGlView openGlView) {
        this.openGlView = openGlView;
    }

    public boolean prepareVideo(int width, int height, int fps, int bitrate, int rotation) {
        return videoEncoder.prepareVideoEncoder(width, height, fps, bitrate, rotation, 2,
                FormatVideoEncoder.SURFACE, -1, -1);
    }

    public boolean prepareAudio() {
        return true;
    }

    public void startPreview(CameraHelper.Facing facing, int width, int height) {
        this.facing = facing;
        onPreview = true;
    }

    public void stopPreview() {
        onPreview = false;
    }

    public void switchCamera() {
        facing = facing == CameraHelper.Facing.BACK ? CameraHelper.Facing.FRONT : CameraHelper.Facing.BACK;
    }

    public boolean isFrontCamera() {
        return facing == CameraHelper.Facing.FRONT;
    }

    public boolean isOnPreview() {
        return onPreview;
    }

    public void startEncoders() {
        videoEncoder.start();
    }

    public void resetVideoEncoder() {
        videoEncoder.reset();
    }

    public abstract void startStreamRtp(List<String> urls);

    protected abstract void stopStreamRtp();

    public void startRecord(String path) {
        recordController.startRecord(path, null);
        if (!streaming) startEncoders();
        else if (videoEncoder.isRunning()) resetVideoEncoder();
    }

    public void stopRecord() {
        recordController.stopRecord();
        if (!streaming) videoEncoder.stop();
    }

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

    public boolean isRecording() {
        return recordController.isRunning();
    }
}
