/*
 * Stand-in for the RTMP streaming library's (pedroSG94 1.x) GlInterface: the OpenGL stage between
 * the capture and the encoder, where filters are drawn over the frames.
 */
package com.pedro.rtplibrary.view;

import com.pedro.encoder.input.gl.render.filters.object.ImageObjectFilterRender;

public interface GlInterface {

    void init();

    void setEncoderSize(int width, int height);

    void setFilter(int filterPosition, ImageObjectFilterRender filter);
}
