package app.ui.layout;

import kotlin.jvm.internal.Intrinsics;

public final class InvokeRunnable implements Runnable {
  public final kotlin.jvm.functions.Function0 runnable;

  public final void run() {
    kotlin.jvm.functions.Function0 action = this.runnable;
    Intrinsics.checkNotNullParameter(action, "$runnable");
    action.invoke();
  }

  public InvokeRunnable(kotlin.jvm.functions.Function0 action) {
    this.runnable = action;
  }
}
