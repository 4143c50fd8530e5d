/*
 * Forwards each window-insets dispatch to the stored three-argument block with the view, the
 * insets and the saved initial padding, then returns the same insets object unchanged.
 */
package app.ui.layout;

import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.functions.Function3;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
  public final Function3 block;
  public final InitialPadding initialPadding;

  public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
    block.invoke(view, windowInsets, initialPadding);
    return windowInsets;
  }

  public InsetsListener(Function3 block, InitialPadding initialPadding2) {
    this.block = block;
    this.initialPadding = initialPadding2;
  }
}
