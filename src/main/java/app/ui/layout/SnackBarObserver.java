/*
 * Shows a Snackbar on the stored view, for the stored duration, when a one-shot event carrying a
 * string resource id arrives; an event already handled shows nothing.
 */
package app.ui.layout;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.ui.sheet.OneShotEvent;

import androidx.lifecycle.Observer;

public final class SnackBarObserver implements Observer<Object> {
  public final View view;
  public final int duration;

  @Override
  public final void onChanged(Object obj) {
    View view2 = this.view;
    int i = this.duration;
    OneShotEvent oneShotEvent = (OneShotEvent) obj;
    // Take the content only once; later observers get null
    Object content;
    if (oneShotEvent.hasBeenHandled) {
      content = null;
    } else {
      oneShotEvent.hasBeenHandled = true;
      content = oneShotEvent.content;
    }
    // Content must be an Integer or this cast throws; a second delivery of the same event yields
    // null and is skipped.
    Integer num = (Integer) content;
    if (num != null) {
      Snackbar.make(view2, view2.getContext().getString(num.intValue()), i).show();
    }
  }

  public SnackBarObserver(View view2, int i) {
    this.view = view2;
    this.duration = i;
  }
}
