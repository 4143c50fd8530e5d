/*
 * When run, creates a BillingManager for the splash activity with a SplashRouteAction; this task
 * keeps no reference to the manager.
 */
package app.splash;

import com.lanmetec.mobistream.ui.splash.SplashActivity;
import com.lanmetec.mobistream.util.billing.BillingManager;

public final class SplashBillingTask implements Runnable {
  public final SplashActivity activity;

  public final void run() {
    new BillingManager(activity, new SplashRouteAction(activity));
  }

  public SplashBillingTask(SplashActivity splashActivity) {
    this.activity = splashActivity;
  }
}
