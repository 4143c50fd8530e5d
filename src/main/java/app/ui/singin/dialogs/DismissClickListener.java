package app.ui.singin.dialogs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
  public final WatermarkDialog dialog;

  public final void onClick(View view) {
    WatermarkDialog watermarkDialog = this.dialog;
    int i = WatermarkDialog.DEFAULT_PROGRESS;
    Intrinsics.checkNotNullParameter(watermarkDialog, "this$0");
    watermarkDialog.dismiss();
  }

  public DismissClickListener(WatermarkDialog watermarkDialog) {
    this.dialog = watermarkDialog;
  }
}
