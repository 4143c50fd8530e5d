/*
 * Adapts a Kotlin no-argument function to Runnable; run invokes it and drops its result.
 */
package app.ui.layout;

public final class InvokeRunnable implements Runnable {
  public final kotlin.jvm.functions.Function0 runnable;

  public final void run() {
    runnable.invoke();
  }

  public InvokeRunnable(kotlin.jvm.functions.Function0 action) {
    this.runnable = action;
  }
}
