package app.ui.singin.dialogs;

import android.view.View;

import g.u.b.j_2;

public final class DismissClickListener implements View.OnClickListener {
  public final WatermarkDialog dialog;

  public final void onClick(View view) {
    WatermarkDialog watermarkDialog = this.dialog;
    int i = WatermarkDialog.DEFAULT_PROGRESS;
    j_2.e(watermarkDialog, "this$0");
    watermarkDialog.dismiss();
  }

  public DismissClickListener(WatermarkDialog watermarkDialog) {
    this.dialog = watermarkDialog;
  }
}
