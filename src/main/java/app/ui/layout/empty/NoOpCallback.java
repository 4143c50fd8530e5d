/*
 * Offers one shared reward-listener instance through INSTANCE, so callers need not create their
 * own.
 */
package app.ui.layout.empty;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class NoOpCallback implements OnUserEarnedRewardListener {
  public static final NoOpCallback INSTANCE = new NoOpCallback();
}
