/*
 * Stand-in for the RTMP streaming library's (pedroSG94 1.x) OpenGlView: the camera preview surface,
 * on which filters are drawn by OpenGL. The GPU is the phone's; here it is a plain SurfaceView that
 * keeps the filter it is given.
 */
package com.pedro.rtplibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.pedro.encoder.input.gl.render.filters.object.ImageObjectFilterRender;

public class OpenGlView extends SurfaceView {

    private ImageObjectFilterRender filter;

    public OpenGlView(Context context) {
        super(context);
    }

    public OpenGlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFilter(ImageObjectFilterRender filter) {
        this.filter = filter;
    }
}
