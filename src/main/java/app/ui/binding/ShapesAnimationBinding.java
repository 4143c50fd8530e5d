/*
 * Binds the shapes animation layout, which has no bound variables. The root and six child views
 * found by id are passed by slot to the base constructor. Rebinding only toggles a single dirty
 * bit: invalidateAll sets it and executeBindings clears it. As a result, hasPendingBindings is
 * true from construction until the first binding pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import screenrecorder.screenmirroring.R;

public class ShapesAnimationBinding extends ShapesAnimationBindingBase {
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  static {
    // Slots 1 to 6 go to the background, Lottie pad, triangle, circle, cross and square views;
    // slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(screenrecorder.screenmirroring.R.id.image_bg, 1);
    sViewsWithIds.put(screenrecorder.screenmirroring.R.id.lottie_pad, 2);
    sViewsWithIds.put(screenrecorder.screenmirroring.R.id.image_triangle, 3);
    sViewsWithIds.put(screenrecorder.screenmirroring.R.id.image_circle, 4);
    sViewsWithIds.put(screenrecorder.screenmirroring.R.id.image_x, 5);
    sViewsWithIds.put(screenrecorder.screenmirroring.R.id.image_square, 6);
  }

  public ShapesAnimationBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root plus the six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ShapesAnimationBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order differs from the slot order: slot 4 (circle) is the second view argument
    // and slot 2 (Lottie) is the last. Changing either side needs the other kept in step.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (ImageView) bindings[6]
        , (ImageView) bindings[3]
        , (ImageView) bindings[5]
        , (LottieAnimationView) bindings[2]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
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
