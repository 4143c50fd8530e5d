/*
 * Abstract base for the action bar binding shared by screens that include it. It keeps the app
 * bar, two icon views and two text views as final fields, and holds the six values the screens set
 * through its abstract setters. The concrete subclass stores each value, marks it dirty and pushes
 * it to the views on its next rebind.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ImageView leftIconView;
    public final ImageView rightIconView;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Last values given to the setters; each is null until its setter runs.
     */
    public Drawable rightIcon;
    public Drawable leftIcon;
    public String title;
    public View.OnClickListener leftClickListener;
    public String subtitle;
    public View.OnClickListener rightClickListener;

    /**
     * leftText is stored as titleView and rightText as subtitleView.
     */
    public ToolbarBaseBinding(Object component, View view, int indexParam, AppBarLayout appBar, ImageView leftIcon, ImageView rightIcon, TextView leftText, TextView rightText, Toolbar toolbar) {
        super(component, view, indexParam);
        this.appBar = appBar;
        this.leftIconView = leftIcon;
        this.rightIconView = rightIcon;
        this.titleView = leftText;
        this.subtitleView = rightText;
    }

    public abstract void setLeftIcon(Drawable item);

    public abstract void setRightIcon(Drawable item);

    public abstract void setLeftClickListener(View.OnClickListener listener);

    public abstract void setRightClickListener(View.OnClickListener listener);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);
}
