package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a single-TextView title layout. Subclasses implement setTitle to store the string and
 * schedule a rebind.
 */
public abstract class TitleBinding extends ViewDataBinding {
    public static final int DIRTY_FLAG_NONE = 0;
    public String title;
    public final TextView titleText;

    public TitleBinding(Object obj, View view, int i2, TextView textView) {
        super(obj, view, i2);
        this.titleText = textView;
    }

    public abstract void setTitle(String str);
}
