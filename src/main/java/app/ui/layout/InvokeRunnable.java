package app.ui.layout;

import g.u.b.j_2;

public final class InvokeRunnable implements Runnable {
  public final g.u.a.a runnable;

  public final void run() {
    g.u.a.a action = this.runnable;
    j_2.e(action, "$runnable");
    action.a();
  }

  public InvokeRunnable(g.u.a.a action) {
    this.runnable = action;
  }
}
