package app.ui.layout;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.ui.sheet.OneShotEvent;

import d.p.w;

import g.u.b.j_2;

public final class SnackBarObserver implements w {
  public final View view;
  public final int duration;

  public final void d(Object obj) {
    View view2 = this.view;
    int i = this.duration;
    OneShotEvent oneShotEvent = (OneShotEvent) obj;
    j_2.e(view2, "$this_setupSnackBar");
    // Take the content only once; later observers get null
    Object content;
    if (oneShotEvent.hasBeenHandled) {
      content = null;
    } else {
      oneShotEvent.hasBeenHandled = true;
      content = oneShotEvent.content;
    }
    Integer num = (Integer) content;
    if (num != null) {
      Snackbar.j(view2, view2.getContext().getString(num.intValue()), i).k();
    }
  }

  public SnackBarObserver(View view2, int i) {
    this.view = view2;
    this.duration = i;
  }
}
