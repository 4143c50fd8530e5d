/*
 * Stand-in for the RTMP streaming library's (pedroSG94 1.x) RecordController: writes the recording
 * to an MP4 file. Muxing encoded frames is the phone's (MediaMuxer); here startRecord creates the
 * file at the given path and the controller keeps whether it records.
 */
package com.pedro.rtplibrary.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class RecordController {

    public enum Status {
        STARTED, STOPPED
    }

    public interface Listener {
        void onStatusChange(Status status);
    }

    private Status status = Status.STOPPED;
    private Listener listener;

    public void startRecord(String path, Listener listener) {
        this.listener = listener;
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        try {
            new FileOutputStream(file).close();
        } catch (IOException e) {
            throw new IllegalStateException("Can't create " + path, e);
        }
        status = Status.STARTED;
        if (listener != null) listener.onStatusChange(status);
    }

    public void stopRecord() {
        status = Status.STOPPED;
        if (listener != null) listener.onStatusChange(status);
        listener = null;
    }

    public boolean isRunning() {
        return status == Status.STARTED;
    }
}
