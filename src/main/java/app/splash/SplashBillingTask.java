package app.splash;

import com.lanmetec.mobistream.ui.splash.SplashActivity;
import com.lanmetec.mobistream.util.billing.BillingManager;

import kotlin.jvm.internal.Intrinsics;

public final class SplashBillingTask implements Runnable {
  public final SplashActivity activity;

  public final void run() {
    SplashActivity splashActivity = this.activity;
    int i = SplashActivity.NO_VALUE;
    Intrinsics.checkNotNullParameter(splashActivity, "this$0");
    BillingManager billingManager = new BillingManager(splashActivity, new SplashRouteAction(splashActivity));
  }

  public SplashBillingTask(SplashActivity splashActivity) {
    this.activity = splashActivity;
  }
}
