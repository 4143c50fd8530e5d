/*
 * Shows one Frame as a thumbnail: the bitmap goes to iconView, and the timestamp, treated as
 * milliseconds, becomes minutes-and-seconds text in titleView. setItem raises bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings clears the bits under a lock and updates both views
 * if either bit was set.
 */
package app.ui.binding;

import android.view.View;

import app.data.common.Frame;
import screenrecorder.screenmirroring.R;

public class ThumbnailTimerImplBinding extends ThumbnailTimerBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ThumbnailTimerImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // All three views carry binding tags in the layout, so no id map is needed: slot 0 is the
        // root, 1 the title, 2 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ThumbnailTimerImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        // The root is held by this subclass and is assigned before its tag is cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setItem(Frame Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Frame item = mItem;
        android.graphics.Bitmap javaLangObjectBitmap = null;
        long itemTimestamp = 0;
        java.lang.String javaLangStringFormatJavaLangObjectOfJavaLangStringItemTimestamplongLongItemTimestamplong60000lOfJavaLangStringItemTimestamplongItemTimestamplong1000l60l = null;

        // Either bit rebuilds both values; 125000 ms gives 02:05, and 3725000 ms gives 62:05,
        // because minutes never roll into hours and %02d pads without truncating.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the bitmap null and the timestamp 0, so the text becomes
                // 00:00 and setImageBitmap(null) clears the icon.
                if (item != null) {
                    // read item.bitmap
                    javaLangObjectBitmap = item.getBitmap();
                    // read item.timestamp
                    itemTimestamp = item.getTimestamp();
                }


                // read String.format("%02d:%02d", item.timestamp / 60000L, item.timestamp / 1000 % 60)
                javaLangStringFormatJavaLangObjectOfJavaLangStringItemTimestamplongLongItemTimestamplong60000lOfJavaLangStringItemTimestamplongItemTimestamplong1000l60l = java.lang.String.format("%02d:%02d", itemTimestamp / 60000, itemTimestamp / 1000 % 60);
        }
        // String.format uses the default locale, so the digits follow that locale.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setText(javaLangStringFormatJavaLangObjectOfJavaLangStringItemTimestamplongLongItemTimestamplong60000lOfJavaLangStringItemTimestamplongItemTimestamplong1000l60l);
            this.iconView.setImageBitmap(javaLangObjectBitmap);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
