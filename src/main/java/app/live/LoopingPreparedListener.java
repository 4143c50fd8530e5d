/*
 * Turns on looping once a MediaPlayer is prepared, so playback restarts when it ends; the listener
 * has no state and is a shared singleton.
 */
package app.live;

/**
 * MediaPlayer prepared listener: set looping.
 */
public final class LoopingPreparedListener implements android.media.MediaPlayer.OnPreparedListener {
    public static final LoopingPreparedListener INSTANCE = new LoopingPreparedListener();
    @Override
    public void onPrepared(android.media.MediaPlayer mp) {
        mp.setLooping(true);
    }
}
