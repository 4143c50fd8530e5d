package app.ui.singin.dialogs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {
  public final WatermarkDialog owner;

  public final void onClick(View view) {
    WatermarkDialog watermarkDialog = this.owner;
    int i = WatermarkDialog.DEFAULT_PROGRESS;
    Intrinsics.checkNotNullParameter(watermarkDialog, "this$0");
    watermarkDialog.getOnActionClick().invoke(watermarkDialog);
  }

  public ConfirmClickListener(WatermarkDialog watermarkDialog) {
    this.owner = watermarkDialog;
  }
}
