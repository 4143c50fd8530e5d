/*
 * Binds the watermark opacity dialog layout, which has no bound variables. The constructor
 * resolves the root and five named child views into a slot array and hands them to the base class.
 * The dirty flag only records that a first pass is owed. executeBindings clears it without
 * touching any view, after which hasPendingBindings reports false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import screenrecorder.screenmirroring.R;

public class OpacityBinding extends OpacityBindingBase {
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the ids
   * take slots 1 to 5.
   */
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final RelativeLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1 before any
   * binding pass runs.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(screenrecorder.screenmirroring.R.id.text_title, 1);
    sViewsWithIds.put(screenrecorder.screenmirroring.R.id.image_close, 2);
    sViewsWithIds.put(screenrecorder.screenmirroring.R.id.text_opacity, 3);
    sViewsWithIds.put(screenrecorder.screenmirroring.R.id.seek_opacity, 4);
    sViewsWithIds.put(screenrecorder.screenmirroring.R.id.btn_change, 5);
  }

  public OpacityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private OpacityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are passed out of order, e.g. slot 5 (the change button) comes first and slot 1
    // (the title) last, so this list must stay in step with the base constructor's parameters.
    super(bindingComponent, root, 0
        , (Button) bindings[5]
        , (ImageView) bindings[2]
        , (SeekBar) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
    );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  /* flag mapping
        flag 0 (0x1L): null
    */
}
