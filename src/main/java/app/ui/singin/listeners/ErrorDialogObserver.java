package app.ui.singin.listeners;

import com.lanmetec.mobistream.ui.singin.SingYtActivity;

import app.ui.sheet.OneShotEvent;

import d.p.w;

import g.u.b.j_2;

public final class ErrorDialogObserver implements w {
  public final SingYtActivity activity;

  public final void d(Object obj) {
    SingYtActivity singYtActivity = this.activity;
    OneShotEvent oneShotEvent = (OneShotEvent) obj;
    SingYtActivity.Companion companion = SingYtActivity.Companion;
    j_2.e(singYtActivity, "this$0");
    new ErrorDialog(singYtActivity, (String) oneShotEvent.content, new DismissListener(singYtActivity)).show();
  }

  public ErrorDialogObserver(SingYtActivity singYtActivity) {
    this.activity = singYtActivity;
  }
}
