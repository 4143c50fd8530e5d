/*
 * Stand-in for the RTMP streaming library's (pedroSG94 1.x) MicrophoneManager. The microphone is
 * the phone's; here it only keeps whether the sound is muted.
 */
package com.pedro.encoder.input.audio;

public class MicrophoneManager {

    private boolean muted;

    public void mute() {
        muted = true;
    }

    public void unMute() {
        muted = false;
    }

    public boolean isMuted() {
        return muted;
    }
}
