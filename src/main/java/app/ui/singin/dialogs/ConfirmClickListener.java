package app.ui.singin.dialogs;

import android.view.View;

import g.u.b.j_2;

public final class ConfirmClickListener implements View.OnClickListener {
  public final WatermarkDialog owner;

  public final void onClick(View view) {
    WatermarkDialog watermarkDialog = this.owner;
    int i = WatermarkDialog.DEFAULT_PROGRESS;
    j_2.e(watermarkDialog, "this$0");
    watermarkDialog.actionListener.invoke(watermarkDialog);
  }

  public ConfirmClickListener(WatermarkDialog watermarkDialog) {
    this.owner = watermarkDialog;
  }
}
