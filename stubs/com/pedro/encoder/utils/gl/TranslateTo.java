/*
 * Stand-in for the RTMP streaming library's (pedroSG94 1.x) TranslateTo: where an image filter puts
 * its picture on the frame.
 */
package com.pedro.encoder.utils.gl;

public enum TranslateTo {
    CENTER, LEFT, RIGHT, TOP, BOTTOM, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
}
