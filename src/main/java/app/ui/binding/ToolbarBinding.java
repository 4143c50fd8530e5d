/*
 * Concrete action bar binding: each setter stores its value, ORs its own bit into dirtyFlags under
 * the lock and requests a rebind. executeBindings clears the bits and writes to a view only what
 * changed. Icon views and the title are enabled only while they hold a value. The right click
 * listener serves both the right icon and the title. Nothing is observed, so onFieldChange always
 * returns false.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;

import screenrecorder.screenmirroring.R;

public class ToolbarBinding extends ToolbarBaseBinding {
    public static final SparseIntArray idIndexes;

    static {
        idIndexes = new SparseIntArray();
        // The toolbar has no binding tag, so its id is mapped to slot 5; slots 0 to 4 are the
        // tagged app bar, icons and texts.
        idIndexes.put(R.id.toolbar, 5);
    }


    public ToolbarBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, idIndexes));
    }

    private ToolbarBinding(DataBindingComponent component, View view, Object[] views) {
        // Slot 1 is the left icon, 3 the right icon, 4 the title and 2 the subtitle; the argument
        // order follows the base constructor's parameters, not slot order.
        super(component, view, 0, (AppBarLayout) views[0], (ImageView) views[1], (ImageView) views[3], (TextView) views[4], (TextView) views[2], (Toolbar) views[5]);
        this.appBar.setTag(null);
        this.leftIconView.setTag(null);
        this.rightIconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Runs last and replaces the -1 start value with the full-rebind bit, so the first pass
        // writes every view.
        this.invalidateAll();
    }

    @Override
    public void setLeftIcon(Drawable leftIcon) {

        this.leftIcon = leftIcon;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public void setRightIcon(Drawable rightIcon) {

        this.rightIcon = rightIcon;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public void setLeftClickListener(View.OnClickListener leftClickListener) {

        this.leftClickListener = leftClickListener;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(14);
        this.requestRebind();
    }

    @Override
    public void setRightClickListener(View.OnClickListener rightClickListener) {

        this.rightClickListener = rightClickListener;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(15);
        this.requestRebind();
    }

    @Override
    public void setTitle(String title) {

        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(24);
        this.requestRebind();
    }

    @Override
    public void setSubtitle(String labelText) {

        this.subtitle = labelText;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(26);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Takes and clears the bits under the lock, so a setter called during this pass schedules
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Drawable rightIcon = this.rightIcon;
        Drawable leftIcon = this.leftIcon;
        String buttonTitle = this.title;
        View.OnClickListener leftClickListener = this.leftClickListener;
        String subtitle = this.subtitle;
        View.OnClickListener rightClickListener = this.rightClickListener;
        boolean buttonTitleEnabled = false;
        // an icon view is enabled only while it has a drawable
        boolean rightIconEnabled = (dirtyFlags & 0x81L) != 0 && rightIcon != null;
        boolean leftIconEnabled = (dirtyFlags & 0x82L) != 0 && leftIcon != null;
        long alphaChangeFlags = dirtyFlags & 0x84L;
        if (alphaChangeFlags != 0 && alphaChangeFlags != 0) {
            dirtyFlags |= 0x100L;
        }
        long titleFlags = dirtyFlags & 0x88L;
        if (titleFlags != 0 && buttonTitle != null) {
            buttonTitleEnabled = true;
        }
        float defaultAlpha = 0.0f;
        long leftClickFlags = dirtyFlags & 0x90L;
        long subtitleFlags = dirtyFlags & 0xa0L;
        long rightClickFlags = dirtyFlags & 0xc0L;
        // Alpha is written only on bit 0x80 or 0x04, and the setters here set only the 0x80 bit
        // through invalidateAll; whenever it is written the value is 1.0.
        long alphaFlags = dirtyFlags & 0x84L;
        float buttonAlpha;
        if (alphaFlags != 0) {
            Float boxedAlpha = 1.0F;
            buttonAlpha = boxedAlpha != null ? boxedAlpha.floatValue() : defaultAlpha;
        } else {
            buttonAlpha = 0.0F;
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.leftIconView.setEnabled(leftIconEnabled);
            this.leftIconView.setImageDrawable(leftIcon);
        }
        if (leftClickFlags != 0) {
            this.leftIconView.setOnClickListener(leftClickListener);
        }
        // setAlpha is called only when the platform is at API 11 or newer.
        if (alphaFlags != 0 && getBuildSdkInt() >= 11) {
            this.rightIconView.setAlpha(buttonAlpha);
            this.titleView.setAlpha(buttonAlpha);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.rightIconView.setEnabled(rightIconEnabled);
            this.rightIconView.setImageDrawable(rightIcon);
        }
        if (rightClickFlags != 0) {
            // The title shares the right listener, so tapping either the right icon or the title
            // runs the same action.
            this.rightIconView.setOnClickListener(rightClickListener);
            this.titleView.setOnClickListener(rightClickListener);
        }
        // For example, setTitle("Save") gives 0x08: the title becomes enabled and shows Save;
        // setTitle(null) disables it and clears the text.
        if (titleFlags != 0) {
            this.titleView.setEnabled(buttonTitleEnabled);
            TextViewBindingAdapter.setText(this.titleView, buttonTitle);
        }
        if (subtitleFlags != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so this single bit stands for every value; each mask in
            // executeBindings includes 0x80.
            dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public long dirtyFlags = -1L;

}
