/*
 * Binds a row of record options without any data: a plus button, gallery, record and live icons
 * with their labels. It maps ten views, hands nine of them to its base class and keeps the root
 * RelativeLayout itself. Its dirty flag only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import screenrecorder.screenmirroring.R;

public class RecordOptionsBinding extends IconRowBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;

    static {
        // Id-mapped views fill slots 1 to 9; slot 0 is the root, found by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent, 1);
        sViewsWithIds.put(R.id.image_button_opened, 2);
        sViewsWithIds.put(R.id.image_plus, 3);
        sViewsWithIds.put(R.id.image_gallery, 4);
        sViewsWithIds.put(R.id.image_record, 5);
        sViewsWithIds.put(R.id.image_live, 6);
        sViewsWithIds.put(R.id.text_live, 7);
        sViewsWithIds.put(R.id.text_record, 8);
        sViewsWithIds.put(R.id.text_gallery, 9);
    }

    public RecordOptionsBinding(DataBindingComponent dataBindingComponent, View view) {
        // The layout's views are mapped once and handed to the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, sViewsWithIds));
    }

    private RecordOptionsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Views are passed grouped by type. ImageViews and TextViews each come in id name order:
        // image_button_opened, image_gallery, image_live, image_plus and image_record, then
        // parent, then text_gallery, text_live and text_record.
        super(dataBindingComponent, view, 0, (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[6], (ImageView) bindings[3], (ImageView) bindings[5], (ConstraintLayout) bindings[1], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[8]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override 
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flag that hasPendingBindings reports.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 only makes hasPendingBindings return true until the next pass.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
