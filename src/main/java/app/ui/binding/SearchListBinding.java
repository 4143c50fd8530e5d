/*
 * Abstract base for a searchable game list screen. It keeps the overlay, the search field and its
 * frame, the content layout and the RecyclerView as final fields set once by the constructor. It
 * also holds the list of Game items that a subclass's setItems receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.common.Game;

import java.util.List;

public abstract class SearchListBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;

    public final View overlayView;
    public final EditText searchInput;
    public final FrameLayout searchFrame;
    public final ConstraintLayout contentLayout;
    public final RecyclerView listView;
    /**
     * Left null by this class; only a subclass's setItems can fill it.
     */
    public List<Game> items;

    public SearchListBinding(Object component, View view,  int indexParam, View overlay,
                                EditText searchInput, FrameLayout searchFrame,
                                ImageView searchImage,
                                ConstraintLayout indexGroup, RecyclerView listView) {
        // indexParam is passed to ViewDataBinding as the number of local fields the subclass
        // observes.
        super(component, view, indexParam);
        this.overlayView = overlay;
        this.searchInput = searchInput;
        this.searchFrame = searchFrame;
        this.contentLayout = indexGroup;
        this.listView = listView;
    }

    public abstract void setItems(List<Game> items);
}
