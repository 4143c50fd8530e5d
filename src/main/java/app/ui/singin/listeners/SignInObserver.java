/*
 * Calls syncYoutubeData on the stored activity each time the observed value changes; the value,
 * and whether it was already handled, is not read.
 */
package app.ui.singin.listeners;

import com.lanmetec.mobistream.ui.singin.SingYtActivity;

import app.ui.sheet.OneShotEvent;

import androidx.lifecycle.Observer;

public final class SignInObserver implements Observer<Object> {
  public final SingYtActivity activity;

  public final void onChanged(Object obj) {
    SingYtActivity singYtActivity = this.activity;
    singYtActivity.syncYoutubeData();
  }

  public SignInObserver(SingYtActivity singYtActivity) {
    this.activity = singYtActivity;
  }
}
