/*
 * Abstract data-binding base for a row with a title TextView, a SwitchCompat toggle and their
 * ConstraintLayout container, bound to an OptionSet through the subclass's setItem. inflate builds
 * it from item_setting_switch.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.settings.option.OptionSet;

public abstract class SwitchItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  static {
    DEFAULT_VALUE=0;
  }
  public final SwitchCompat toggle;
  public final ConstraintLayout container;
  public final TextView title;
  public OptionSet item;
  public SwitchItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, SwitchCompat toggle, TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.container=container;
    this.toggle=toggle;
    this.title=title;
  }

  public abstract void setItem(OptionSet item);

    public static SwitchItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Passes no binding component. With attachToRoot false, root only supplies layout
        // parameters and the caller adds the row itself.
        return inflateInternal(inflater, screenrecorder.screenmirroring.R.layout.item_setting_switch, root, attachToRoot, null);
    }
}
