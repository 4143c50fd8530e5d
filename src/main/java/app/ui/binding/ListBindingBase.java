/*
 * Base holder for a feed list screen: it keeps the root ConstraintLayout, the RecyclerView and an
 * empty-state TextView. It also exposes a FeedViewModel variable that subclasses bind through
 * setItems, and its static inflate creates the binding from the fragment_feed layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.main.records.FeedViewModel;

public abstract class ListBindingBase extends ViewDataBinding {
  public static final int NO_ID = 0;

  @Nullable
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView emptyText;

  @Nullable
  public final RecyclerView recyclerView;

  /**
   * Public and non-final, so callers can read or overwrite it directly; it is null until assigned.
   */
  public FeedViewModel items;

  public ListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, ImageView emptyIcon, ConstraintLayout rootLayout,
      RecyclerView recyclerView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  public abstract void setItems(FeedViewModel items_);

    public static ListBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The trailing null supplies no DataBindingComponent, and attachToRoot decides whether the
        // inflated view is added to the given parent.
        return inflateInternal(inflater, screenrecorder.screenmirroring.R.layout.fragment_feed, root, attachToRoot, null);
    }
}
