/*
 * Turns the nullable isEnabled flag into the two texts of a result panel. True shows go_to_gallery
 * and recording_saved; false or null shows error_info and error_saving. setIsEnabled marks bit 0
 * and invalidateAll bit 1, and either one makes executeBindings rewrite both texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import screenrecorder.screenmirroring.R;

public class SavedResultBinding extends AbstractTextPairBinding  {

    public final RelativeLayout rootLayout;
    // bit 0 marks a changed variable, bit 1 requests a full rebind
    public long mDirtyFlags = -1L;

    public SavedResultBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root RelativeLayout, 1 the secondary text, 2 the primary text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private SavedResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Note the reversed order: textPrimary takes slot 2 and textSecondary slot 1.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textPrimary.setTag(null);
        this.textSecondary.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void setIsEnabled(Boolean isEnabled) {
        // Stores the flag before marking bit 0, so the next pass reads the new value.
        this.mIsEnabled = isEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are taken, so a later setter change waits for the next pass.
        Boolean isEnabled = mIsEnabled;
        String textPrimary = null;
        String stringValueOfTextSecondary = null;

        // 0x3 means the flag changed (bit 0) or a full rebind was asked for (bit 1).
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false, so a never-set flag shows the two error strings.
            boolean isEnabledValue = safeUnbox(isEnabled);
            if ((dirtyFlags & 0x3L) != 0) {
                if (isEnabledValue) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }

                    // read IsEnabled ? @string/go_to_gallery : @string/error_info
                    textPrimary = isEnabledValue ? this.textPrimary.getResources().getString(R.string.go_to_gallery) : this.textPrimary.getResources().getString(R.string.error_info);


                    // read IsEnabled ? @string/recording_saved : @string/error_saving
                    stringValueOfTextSecondary = isEnabledValue ? this.textSecondary.getResources().getString(R.string.recording_saved) : this.textSecondary.getResources().getString(R.string.error_saving);
        }
        // Both texts are always written together, since both come from the one flag.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textPrimary, textPrimary);
            TextViewBindingAdapter.setText(this.textSecondary, stringValueOfTextSecondary);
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
            // Replaces the flags with bit 1, which passes the 0x3 test on the next pass.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
