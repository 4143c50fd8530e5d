/*
 * Declares the view references and the ShieldViewModel slot for a layout binding, leaving the bind
 * logic to a subclass. The constructor gives the root and local field count to ViewDataBinding,
 * then stores the views in fields whose names follow position rather than the constructor argument
 * names. Nothing runs until a subclass implements setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.shield.ShieldViewModel;

public abstract class AbstractHomeBinding extends ViewDataBinding {
    public final ToolbarBaseBinding includeActionBar;
    public final FrameLayout frameFirst;
    public final FrameLayout frameSecond;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final View viewFirst;
    public final View viewSecond;
    public final View viewThird;
    public final TextView textFirst;
    public final TextView textSecond;
    /**
     * Public and not final, and never assigned in this class, so it stays null until the
     * subclass's setViewModel sets it.
     */
    public ShieldViewModel mViewModel;

    /**
     * Left abstract: the subclass decides how the model is stored and when a rebind is scheduled.
     */
    public abstract void setViewModel(ShieldViewModel viewModel);

    public AbstractHomeBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBaseBinding includeActionBar, FrameLayout itemCutoutFirst, FrameLayout itemCutoutSecond, ImageView itemLineIconFirst, ImageView itemLineIconSecond, View itemLineTouchFirst, Space itemLineSpaceTextSecond, Space itemPlainSpaceText, View itemPlainTouchPlain, View itemPlainTouchSecond, TextView itemLineTextFirst, TextView itemLineTextSecond, TextView itemPlainTextPlain, TextView itemPlainTextSecond, ConstraintLayout itemLineFirst, ConstraintLayout itemPlainSecond
    ) {
        // ViewDataBinding must be built first; localFieldCount tells it how many observable slots
        // to track for change callbacks.
        super(bindingComponent, root, localFieldCount);
        this.includeActionBar = includeActionBar;
        // Field names are positional, so read the argument name to know the view: frameFirst holds
        // itemCutoutFirst, imageFirst holds itemLineIconFirst, and so on.
        this.frameFirst = itemCutoutFirst;
        this.frameSecond = itemCutoutSecond;
        this.imageFirst = itemLineIconFirst;
        this.imageSecond = itemLineIconSecond;
        this.viewFirst = itemLineTouchFirst;
        this.viewSecond = itemPlainTouchPlain;
        this.viewThird = itemPlainTouchSecond;
        this.textFirst = itemLineTextFirst;
        this.textSecond = itemPlainTextPlain;
    }

}
