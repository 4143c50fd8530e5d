package app.ui.singin.listeners;

import com.lanmetec.mobistream.ui.singin.SingYtActivity;

import app.ui.sheet.OneShotEvent;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityFinishObserver implements Observer<Object> {
  public final SingYtActivity activity;

  public final void onChanged(Object obj) {
    SingYtActivity singYtActivity = this.activity;
    OneShotEvent oneShotEvent = (OneShotEvent) obj;
    SingYtActivity.Companion companion = SingYtActivity.Companion;
    Intrinsics.checkNotNullParameter(singYtActivity, "this$0");
    singYtActivity.finish();
  }

  public ActivityFinishObserver(SingYtActivity singYtActivity) {
    this.activity = singYtActivity;
  }
}
