/*
 * Holds the views and the view model of the watermark screen for a concrete binding. The
 * constructor stores each view and the included toolbar binding it is handed, and passes the local
 * field count on to ViewDataBinding. setViewModel is left to the subclass, which assigns the
 * protected viewModel field that getViewModel returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ui.singin.dialogs.WatermarkViewModel;

/**
 * Base for the watermark screen (activity_watermark): the included toolbar, the eight corner
 * buttons, the portrait and landscape frames and their eight preview images.
 */
public abstract class WatermarkBinding extends ViewDataBinding {
    /**
     * The included toolbar, a binding of its own rather than a View.
     */
    public final ToolbarBaseBinding toolbarBinding;
    public final View cornerButton;
    public final View homeButton;
    public final View leftBottomButton;
    public final View leftTopButton;
    public final View leftTopCornerButton;
    public final View rightBottomButton;
    public final View rightBottomCornerButton;
    public final View rightTopButton;
    public final FrameLayout frameLand;
    public final FrameLayout framePortrait;
    public final ImageView leftBottomLand;
    public final ImageView leftBottomPortrait;
    public final ImageView leftTopLand;
    public final ImageView leftTopPortrait;
    public final ImageView rightBottomLand;
    public final ImageView rightBottomPortrait;
    public final ImageView rightTopLand;
    public final ImageView rightTopPortrait;
    public final View line;
    /**
     * Null until a subclass's setViewModel assigns it. getViewModel returns whatever is stored
     * here.
     */
    protected WatermarkViewModel viewModel;

    public WatermarkBinding(Object bindingComponent, View root, int localFieldCount,
            ToolbarBaseBinding toolbarBinding, View cornerButton, View homeButton,
            View leftBottomButton, View leftTopButton, View leftTopCornerButton,
            View rightBottomButton, View rightBottomCornerButton, View rightTopButton,
            FrameLayout frameLand, FrameLayout framePortrait, ImageView leftBottomLand,
            ImageView leftBottomPortrait, ImageView leftTopLand, ImageView leftTopPortrait,
            ImageView rightBottomLand, ImageView rightBottomPortrait, ImageView rightTopLand,
            ImageView rightTopPortrait, View line) {
        // localFieldCount sets how many observable slots ViewDataBinding reserves for the subclass
        // to register.
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.cornerButton = cornerButton;
        this.homeButton = homeButton;
        this.leftBottomButton = leftBottomButton;
        this.leftTopButton = leftTopButton;
        this.leftTopCornerButton = leftTopCornerButton;
        this.rightBottomButton = rightBottomButton;
        this.rightBottomCornerButton = rightBottomCornerButton;
        this.rightTopButton = rightTopButton;
        this.frameLand = frameLand;
        this.framePortrait = framePortrait;
        this.leftBottomLand = leftBottomLand;
        this.leftBottomPortrait = leftBottomPortrait;
        this.leftTopLand = leftTopLand;
        this.leftTopPortrait = leftTopPortrait;
        this.rightBottomLand = rightBottomLand;
        this.rightBottomPortrait = rightBottomPortrait;
        this.rightTopLand = rightTopLand;
        this.rightTopPortrait = rightTopPortrait;
        this.line = line;
    }

    /**
     * In WatermarkBindingImpl this stores the model, marks its dirty bit and requests a rebind.
     */
    public abstract void setViewModel(WatermarkViewModel viewModel);

    public WatermarkViewModel getViewModel() {
        // Returns null if no view model has been set.
        return viewModel;
    }
}
