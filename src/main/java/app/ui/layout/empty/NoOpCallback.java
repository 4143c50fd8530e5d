package app.ui.layout.empty;

import e.h.b.c.a.q;

public final class NoOpCallback implements q {
  public static final NoOpCallback INSTANCE = new NoOpCallback();
}
