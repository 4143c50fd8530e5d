/*
 * When the dialog it is attached to closes, calls startLiveBroadcast on the activity;
 * ErrorDialogObserver attaches it so closing an error dialog starts the broadcast.
 */
package app.ui.singin.listeners;

import android.content.DialogInterface;

import com.lanmetec.mobistream.ui.singin.SingYtActivity;

public final class DismissListener implements DialogInterface.OnDismissListener {
  public final SingYtActivity activity;

  public final void onDismiss(DialogInterface dialogInterface) {
    SingYtActivity singYtActivity = this.activity;
    singYtActivity.startLiveBroadcast();
  }

  public DismissListener(SingYtActivity singYtActivity) {
    this.activity = singYtActivity;
  }
}
