/*
 * Binds one text value into both edit fields of an input dialog. setText stores the string and
 * flags bit 1, and invalidateAll flags bit 2. executeBindings clears the flags and, if either bit
 * is set, writes the same string into firstInput and secondInput. Nothing is observed, so
 * onFieldChange always returns false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import screenrecorder.screenmirroring.R;

public class InputDialogBinding extends NameInputBinding {
    /**
     * Maps view ids that carry no binding tag to fixed slots 3 to 7 of the array from mapBindings;
     * slots 0 to 2 are the tagged root and the two inputs.
     */
    public static final SparseIntArray idIndexes;

    static {
        idIndexes = new SparseIntArray();
        idIndexes.put(R.id.image_close, 3);
        idIndexes.put(R.id.textView3, 4);
        idIndexes.put(R.id.tv_key, 5);
        idIndexes.put(R.id.frame_ok, 6);
        idIndexes.put(R.id.text_ok, 7);
    }
    public final LinearLayout rootLayout;

    public InputDialogBinding(DataBindingComponent component, View view) {
        // The 8 is the size of the view array, slots 0 to 7.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, idIndexes));
    }

    private InputDialogBinding(DataBindingComponent component, View view, Object[] views) {
        // The 0 means no local fields are observed.
        super(component, view, 0, (AppCompatEditText) views[2], (AppCompatEditText) views[1], (FrameLayout) views[6],
                (AppCompatImageView) views[3], (TextView) views[7], (AppCompatTextView) views[4], (AppCompatTextView) views[5]);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(23);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String inputValue = this.text;
        // Mask 3 means bit 1 from setText or bit 2 from invalidateAll, so the first pass after
        // construction writes the current text, which is null if setText was never called.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(firstInput, inputValue);
            TextViewBindingAdapter.setText(secondInput, inputValue);
        }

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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * The -1 start value is overwritten by invalidateAll() in the constructor.
     */
    public long mDirtyFlags = -1L;

}
