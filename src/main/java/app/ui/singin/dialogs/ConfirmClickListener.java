/*
 * On click, fetches the dialog's action callback at that moment and invokes it with the dialog
 * itself.
 */
package app.ui.singin.dialogs;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
  public final WatermarkDialog owner;

  public final void onClick(View view) {
    owner.getOnActionClick().invoke(owner);
  }

  public ConfirmClickListener(WatermarkDialog watermarkDialog) {
    this.owner = watermarkDialog;
  }
}
