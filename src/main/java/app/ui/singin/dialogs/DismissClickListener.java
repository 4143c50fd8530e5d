/*
 * Dismisses the stored watermark dialog on any click of the view it is attached to.
 */
package app.ui.singin.dialogs;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
  public final WatermarkDialog dialog;

  public final void onClick(View view) {
    dialog.dismiss();
  }

  public DismissClickListener(WatermarkDialog watermarkDialog) {
    this.dialog = watermarkDialog;
  }
}
