/*
 * Keeps the same two bound variables as the frame toggle holder, but with a separate check
 * ImageView next to the icon and title. The constructor takes the views by position: the first
 * ImageView argument becomes iconImage and the second becomes checkImage. The getters return the
 * stored selection flag and OverlayItem, which are null until set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.overlay.model.OverlayItem;

public abstract class ImageToggleBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  @Nullable
  public final ImageView checkImage;

  @Nullable
  public final ImageView iconImage;

  @Nullable
  public final TextView titleText;

  protected Boolean selectedFlag;

  protected OverlayItem state;

  public ImageToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView checkImage, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = imageView;
    this.checkImage = checkImage;
    this.titleText = textView;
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
