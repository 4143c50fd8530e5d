/*
 * Declares the views of the movie detail screen and the DetailViewModel variable they are bound
 * to. The views are the included toolbar binding, the player view, the progress bar, the frame
 * list and the touch overlay. The concrete subclass passes mapped views to the constructor and
 * implements setViewModel(), which stores the model in mViewModel. getViewModel() returns that
 * field, so it stays null until a model is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.frames.DetailViewModel;

import com.lanmetec.mobistream.ui.media.render.MovieWrapperView;

public abstract class MovieDetailBaseBinding extends ViewDataBinding {

    public final AppCompatImageButton btnPlay;
    public final ConstraintLayout contentLayout;
    public final ToolbarBaseBinding actionBarInclude;
    public final ConstraintLayout controlsLayout;
    public final View lineIndicator;
    public final MovieWrapperView movieWrapperView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final View touchView;
    public final AppCompatTextView timeText;
    // variables
    protected DetailViewModel mViewModel;

    public MovieDetailBaseBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageButton btnDelete
            , AppCompatImageButton btnPlay
            , AppCompatImageButton btnShare
            , ConstraintLayout contentLayout
            , ToolbarBaseBinding actionBarInclude
            , ConstraintLayout controlsLayout
            , View lineIndicator
            , MovieWrapperView movieWrapperView
            , ProgressBar progressBar
            , RecyclerView recyclerView
            , View touchView
            , AppCompatTextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.btnPlay = btnPlay;
        this.contentLayout = contentLayout;
        this.actionBarInclude = actionBarInclude;
        this.controlsLayout = controlsLayout;
        this.lineIndicator = lineIndicator;
        this.movieWrapperView = movieWrapperView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.touchView = touchView;
        this.timeText = timeText;
    }

    /**
     * Implementations store the model and schedule a rebind so the views pick up its values.
     */
    public abstract void setViewModel(DetailViewModel viewModel);

    public DetailViewModel getViewModel() {
        return mViewModel;
    }
}
