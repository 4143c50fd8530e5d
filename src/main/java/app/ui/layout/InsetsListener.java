package app.ui.layout;

import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
  public final Function3 fragment;
  public final InitialPadding initialPadding;

  public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
    Function3 f = this.fragment;
    InitialPadding initialPadding2 = this.initialPadding;
    Intrinsics.checkNotNullParameter(f, "$f");
    Intrinsics.checkNotNullParameter(initialPadding2, "$initialPadding");
    Intrinsics.checkNotNullExpressionValue(view, "v");
    Intrinsics.checkNotNullExpressionValue(windowInsets, "insets");
    f.invoke(view, windowInsets, initialPadding2);
    return windowInsets;
  }

  public InsetsListener(Function3 f, InitialPadding initialPadding2) {
    this.fragment = f;
    this.initialPadding = initialPadding2;
  }
}
