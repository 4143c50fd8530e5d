/*
 * Concrete binding for a ConstraintLayout that holds the browser WebView and a ProgressBar. It has
 * no bound variables, so its dirty flag only records whether the rebind requested at construction
 * has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import screenrecorder.screenmirroring.R;

public class BrowserFragmentBinding extends BrowserBinding {

  /**
   * Views found by id get slots 1 and 2, and slot 0 is the root, which is why mapBindings is asked
   * for three slots.
   */
  public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
  public long mDirtyFlags = -1L;
  public final ConstraintLayout mboundView0;

  static {
    VIEW_INDEXES.put(R.id.browser, 1);
    VIEW_INDEXES.put(R.id.progressBar, 2);
  }

  public BrowserFragmentBinding(
      DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_INDEXES));
  }

  private BrowserFragmentBinding(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are passed because nothing here observes LiveData; tagging the root with
    // R.id.dataBinding lets the binding be looked up from its view.
    super(bindingComponent, root, 0, (WebView) bindings[1], (ProgressBar) bindings[2]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }

    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

}
