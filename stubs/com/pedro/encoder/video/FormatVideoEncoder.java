/*
 * Stand-in for the RTMP streaming library's (pedroSG94 1.x) FormatVideoEncoder: the input format an
 * encoder is prepared for. SURFACE means frames come from a Surface (screen or GL).
 */
package com.pedro.encoder.video;

public enum FormatVideoEncoder {
    SURFACE
}
