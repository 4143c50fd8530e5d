/*
 * Holds the views of a toggle item whose root is a FrameLayout, plus two bound variables: a
 * selection flag and an OverlayItem. Subclasses receive the values through the abstract setters.
 * The getters only return the protected fields, which stay null until something assigns them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.overlay.model.OverlayItem;

public abstract class FrameToggleBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  @Nullable
  public final ImageView iconImage;

  @Nullable
  public final FrameLayout rootLayout;

  @Nullable
  public final TextView titleText;

  /**
   * Boxed, so an unset selection reads as null rather than false.
   */
  protected Boolean selectedFlag;

  protected OverlayItem state;

  public FrameToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, ImageView iconImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  public abstract void setSelected(Boolean selectedFlag_);

  public abstract void setState(OverlayItem state_);

  public Boolean getSelected() {
    return selectedFlag;
  }

  public OverlayItem getState() {
    return state;
  }
}
