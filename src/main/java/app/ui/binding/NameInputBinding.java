/*
 * Abstract data-binding base holding two AppCompatEditText fields, a FrameLayout container and a
 * clearButton image view. Subclasses bind a String through setText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class NameInputBinding extends ViewDataBinding {
  /**
   * Assigned in a static block rather than with a constant initializer, so it is not a
   * compile-time constant and is read from this class at run time.
   */
  public static final int DEFAULT_VALUE;
  static {
    DEFAULT_VALUE=0;
  }
  public final AppCompatImageView clearButton;
  public final FrameLayout container;
  public final AppCompatEditText firstInput;
  public final AppCompatEditText secondInput;
  /**
   * Not assigned in this class; setText is the subclass's way to supply it.
   */
  public String text;
  public NameInputBinding(Object bindingComponent, View root, int localFieldCount, AppCompatEditText firstInput, AppCompatEditText secondInput, FrameLayout container, AppCompatImageView clearButton, TextView title, AppCompatTextView label1, AppCompatTextView label2) {
    super(bindingComponent, root, localFieldCount);
    this.firstInput=firstInput;
    this.secondInput=secondInput;
    this.container=container;
    this.clearButton=clearButton;
  }

  public abstract void setText(String text);
}
