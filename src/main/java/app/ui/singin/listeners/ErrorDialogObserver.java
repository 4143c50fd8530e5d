/*
 * Shows an ErrorDialog with the event's content as its String message and a DismissListener, so
 * closing the dialog calls startLiveBroadcast. hasBeenHandled is not read, so each delivery shows
 * a dialog.
 */
package app.ui.singin.listeners;

import com.lanmetec.mobistream.ui.singin.SingYtActivity;

import app.ui.sheet.OneShotEvent;

import androidx.lifecycle.Observer;

public final class ErrorDialogObserver implements Observer<Object> {
  public final SingYtActivity activity;

  public final void onChanged(Object obj) {
    SingYtActivity singYtActivity = this.activity;
    OneShotEvent oneShotEvent = (OneShotEvent) obj;
    new ErrorDialog(singYtActivity, (String) oneShotEvent.content, new DismissListener(singYtActivity)).show();
  }

  public ErrorDialogObserver(SingYtActivity singYtActivity) {
    this.activity = singYtActivity;
  }
}
