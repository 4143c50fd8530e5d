/*
 * Stand-in for the RTMP streaming library's (pedroSG94 1.x) ImageObjectFilterRender: an image drawn
 * over the video by OpenGL. Drawing is the phone's GPU; here the filter keeps the image, its scale
 * and its position.
 */
package com.pedro.encoder.input.gl.render.filters.object;

import android.graphics.Bitmap;

import com.pedro.encoder.utils.gl.TranslateTo;

public class ImageObjectFilterRender {

    private Bitmap image;
    private float scaleX = 100f;
    private float scaleY = 100f;
    private TranslateTo position = TranslateTo.CENTER;

    public void setImage(Bitmap bitmap) {
        this.image = bitmap;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setPosition(TranslateTo translateTo) {
        this.position = translateTo;
    }
}
