package app.ui.layout;

import android.view.View;
import android.view.WindowInsets;

import g.u.a.q;
import g.u.b.j_2;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
  public final q fragment;
  public final InitialPadding initialPadding;

  public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
    q f = this.fragment;
    InitialPadding initialPadding2 = this.initialPadding;
    j_2.e(f, "$f");
    j_2.e(initialPadding2, "$initialPadding");
    j_2.d(view, "v");
    j_2.d(windowInsets, "insets");
    f.d(view, windowInsets, initialPadding2);
    return windowInsets;
  }

  public InsetsListener(q f, InitialPadding initialPadding2) {
    this.fragment = f;
    this.initialPadding = initialPadding2;
  }
}
