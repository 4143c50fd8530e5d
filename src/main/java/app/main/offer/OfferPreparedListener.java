/*
 * Turns on looping once a MediaPlayer is prepared, so playback restarts when it ends; the listener
 * has no state and is a shared singleton.
 */
package app.main.offer;

/**
 * MediaPlayer prepared listener: set looping.
 */
public final class OfferPreparedListener implements android.media.MediaPlayer.OnPreparedListener {
    public static final OfferPreparedListener INSTANCE = new OfferPreparedListener();
    @Override
    public void onPrepared(android.media.MediaPlayer mp) {
        mp.setLooping(true);
    }
}
