package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.settings.option.Option;
import app.settings.option.OptionSet;

import java.util.List;

import screenrecorder.screenmirroring.R;

/**
 * Binds one OptionSet row: its label and the title of the currently selected option.
 */
public class ImageExpandBinding extends OptionItemBaseBinding {

  public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    // Slot 3 holds the expand image, which has no expression. Slots 0 to 2 are the bound layout
    // and texts.
    VIEW_INDEXES.put(R.id.image_expand, 3);
  }

  public ImageExpandBinding(
      DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_INDEXES));
  }

  private ImageExpandBinding(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields, so only setItem and invalidateAll mark the binding dirty.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (ConstraintLayout) bindings[0],
        (TextView) bindings[1], (TextView) bindings[2]);
    this.rootLayout.setTag(null);
    this.textTitle.setTag(null);
    this.textValue.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-rebind bit and 0x1 is the item. Both fall inside the 0x3 mask below.
      mDirtyFlags = 2L;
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
  public void setItem(
      @Nullable
      OptionSet Item) {
    this.item = Item;
    synchronized (this) {
      // Setting the item marks 0x1 and notifies property id 21. The item's own fields are not
      // observed.
      mDirtyFlags |= 0x1L;
    }

    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int itemSelected = 0;
    OptionSet item = this.item;
    String itemLabel = null;
    String selectedTitle;

    if ((dirtyFlags & 0x3L) != 0) {
      List<Option> options;
      if (item != null) {
        // read item.options
        options = item.options;
        // read item.label
        itemLabel = item.label;
        // read item.selected
        itemSelected = item.selected;
      } else {
        options = null;
      }
      // When options is non-null, item.selected must be a valid index or List.get throws. A null
      // item leaves both texts null.
      Option itemGetSelectedItem = options != null ? options.get(itemSelected) : null;
      selectedTitle = itemGetSelectedItem != null ? itemGetSelectedItem.getTitle() : null;
    } else {
      selectedTitle = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.textTitle, itemLabel);
      TextViewBindingAdapter.setText(this.textValue, selectedTitle);
    }
  }

}
