/*
 * Stand-in for the RTMP streaming library's (pedroSG94 1.x) OffScreenGlThread: the OpenGL stage with
 * no view on screen (screen capture). OpenGL is the phone's; here it keeps the encoder size and the
 * filters it is given, and draws nothing.
 */
package com.pedro.rtplibrary.view;

import android.content.Context;
import android.util.SparseArray;

import com.pedro.encoder.input.gl.render.filters.object.ImageObjectFilterRender;

public class OffScreenGlThread implements GlInterface {

    private final SparseArray<ImageObjectFilterRender> filters = new SparseArray<>();
    private int encoderWidth;
    private int encoderHeight;
    private boolean initialized;

    public OffScreenGlThread(Context context) {
    }

    @Override
    public void init() {
        initialized = true;
    }

    @Override
    public void setEncoderSize(int width, int height) {
        encoderWidth = width;
        encoderHeight = height;
    }

    @Override
    public void setFilter(int filterPosition, ImageObjectFilterRender filter) {
        filters.put(filterPosition, filter);
    }
}
