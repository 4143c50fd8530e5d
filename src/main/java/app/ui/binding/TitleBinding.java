/*
 * Abstract data binding for a single title TextView, built from the item_offer_text layout by
 * inflate. A subclass implements setTitle to store the title in mTitle, which getTitle returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    public static final int DIRTY_FLAG_NONE = 0;
    protected String mTitle;
    public final TextView titleText;

    public TitleBinding(Object obj, View view, int i2, TextView textView) {
        super(obj, view, i2);
        this.titleText = textView;
    }

    public abstract void setTitle(String str);

    public String getTitle() {
        return mTitle;
    }

    public static TitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return inflateInternal(inflater, screenrecorder.screenmirroring.R.layout.item_offer_text, root, attachToRoot, null);
    }
}
