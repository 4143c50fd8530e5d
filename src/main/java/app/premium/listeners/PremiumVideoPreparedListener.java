package app.premium.listeners;

import android.media.MediaPlayer;

/**
 * A object that when prepared makes the video loop.
 */
public final class PremiumVideoPreparedListener implements MediaPlayer.OnPreparedListener {

	/**
	 * It holds no state, so one shared instance serves every player.
	 */
	public static final PremiumVideoPreparedListener instance = new PremiumVideoPreparedListener();

	@Override
	public final void onPrepared(MediaPlayer mediaPlayer) {
		mediaPlayer.setLooping(true);
	}
}
