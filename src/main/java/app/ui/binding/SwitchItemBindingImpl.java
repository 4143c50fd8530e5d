/*
 * Shows an OptionSet's label in the title and checks the toggle when its selected value is 1.
 * setItem stores the item, ORs bit 0x1 and requests a rebind, and executeBindings later copies and
 * clears the bits under the lock and writes both views. The item is not registered for change
 * events, so later edits to it appear only after another setItem or invalidateAll.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.settings.option.OptionSet;
import screenrecorder.screenmirroring.R;

public class SwitchItemBindingImpl extends SwitchItemBinding {
  public long dirtyFlags = -1L;

  public SwitchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots, one per view, with no included layouts and no id-only views to map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  // The views are looked up once and handed to the super constructor.
  private SwitchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observer slots, which is why onFieldChange has nothing to handle.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (SwitchCompat) bindings[2], (TextView) bindings[1]);
    this.container.setTag(null);
    this.toggle.setTag(null);
    this.title.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit, and mask 0x3 in executeBindings accepts it or the item bit
        // 0x1.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  // The id is the generated BR value of the item variable.
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
        case 21 :
            setItem((OptionSet) variable);
        break;
        default:
            variableSet = false;
    }
        return variableSet;
    }

    @Override
    public void setItem(OptionSet Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    boolean SelectedInt10 = false;
    java.lang.String LabelGet = null;
        OptionSet Item = item;
    int Selected = 0;

        // A null item leaves the label null and Selected at 0, giving an empty title and an
        // unchecked toggle.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Item != null) {
                    LabelGet = Item.getLabel();
                        Selected = Item.getSelected();
                }

                // Only exactly 1 checks the switch; 0, 2 or -1 leave it off.
                SelectedInt10 = Selected == 1;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggle, SelectedInt10);
            TextViewBindingAdapter.setText(this.title, LabelGet);
        }


    }

}
