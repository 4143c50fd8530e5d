/*
 * Binds the movie detail layout to a DetailViewModel: the frames LiveData feeds the list's
 * FrameAdapter, showProgress shows or hides the progress bar, and hideControls hides the toolbar
 * and controls layout together. The toolbar include also gets a back icon and a click listener,
 * and onItemClicked() posts a backClicked event to the model. setViewModel(), invalidateAll() and
 * the onChange handlers set bits in mDirtyFlags under the binding's lock. executeBindings() takes
 * and clears those bits, then re-reads and re-registers only the observables they select. The
 * include is invalidated, polled and executed along with this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.data.common.Frame;
import app.ui.sheet.OneShotEvent;
import app.frames.DetailViewModel;
import app.timeline.frame.FrameAdapter;
import app.ui.listener.ClickListener;

import com.lanmetec.mobistream.ui.media.render.MovieWrapperView;

import java.util.List;

import screenrecorder.screenmirroring.R;

/**
 * Passed as the ItemClickCallback to the ClickListener held in mCallback, together with the id 1.
 */
public class MovieDetailBinding extends MovieDetailBaseBinding implements ClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include's binding goes to slot 4 of the view at slot 0, and views found by id fill
        // slots 5 to 11. Slots 0 to 3 are tagged views, whose tags the constructor clears. These
        // slot numbers must agree with the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"layout_action_bar"}, new int[]{4}, new int[]{R.layout.layout_action_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.movie_wrapper_view, 5);
        sViewsWithIds.put(R.id.line_indicator, 6);
        sViewsWithIds.put(R.id.tv_current_time, 7);
        sViewsWithIds.put(R.id.btn_share, 8);
        sViewsWithIds.put(R.id.btn_play, 9);
        sViewsWithIds.put(R.id.btn_delete, 10);
        sViewsWithIds.put(R.id.touch_view, 11);
    }
    // listeners
    public final View.OnClickListener mCallback;

    /**
     * mapBindings walks the inflated tree once and fills a 12-slot array, for example bindings[5]
     * with the view whose id is movie_wrapper_view; the private constructor then casts each slot
     * to its field type.
     */
    public MovieDetailBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }

    private MovieDetailBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Four observed slots: 0 is the toolbar include, 1 frames, 2 showProgress, 3 hideControls.
        // They must match the cases in onFieldChange.
        super(component, root, 4
                , (AppCompatImageButton) bindings[10]
                , (AppCompatImageButton) bindings[9]
                , (AppCompatImageButton) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (ToolbarBaseBinding) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (View) bindings[6]
                , (MovieWrapperView) bindings[5]
                , (ProgressBar) bindings[3]
                , (RecyclerView) bindings[2]
                , (View) bindings[11]
                , (AppCompatTextView) bindings[7]);
        // Clears the binding tag on each tagged view; the controls layout, progress bar and list
        // get the same treatment below.
        this.contentLayout.setTag(null);
        ViewDataBinding includedBinding = this.actionBarInclude;
        // The include becomes contained in this binding, skipped when slot 4 held nothing.
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        this.controlsLayout.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        // Lets the root view be traced back to this binding.
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll(), so the first pass can give it to the toolbar under flag 0x20.
        mCallback = new ClickListener(this, 1);
        // Replaces the all-ones initial mask with 0x20 and schedules the first pass, which runs
        // every block of executeBindings().
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 already selects every block in executeBindings(),
                // so any bits pending before are covered.
                mDirtyFlags = 0x20L;
        }
        // The include is invalidated too, so its own next pass rebinds all of its views.
        actionBarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes the pending bits and clears them in one locked step; a change arriving during this
        // pass sets fresh bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so a concurrent setViewModel() cannot swap the model partway through the
        // pass.
        DetailViewModel viewModel = this.mViewModel;
        List<Frame> viewModelFramesValue;
        int viewModelShowProgressVisibility;
        int viewModelHideControlsVisibility;

        // 0x3e is the union of bits 0x2 to 0x20. Each sub-block fires on its own bit, on 0x10 (new
        // model) or on 0x20 (full invalidation). For example, with only 0x4 set, showProgress
        // alone is re-read. The frames and controls values then keep their defaults, which are
        // never applied because the setters below are guarded by the same masks.
        if ((dirtyFlags & 0x3eL) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<List<Frame>> viewModelFrames;
                if (viewModel != null) {
                    // read viewModel.frames
                    viewModelFrames = viewModel.frames;
                } else {
                    // A null model passes null to the registration below, which drops any earlier
                    // LiveData observation in slot 1.
                    viewModelFrames = null;
                }
                // Slot 1 here must match case 1 in onFieldChange.
                updateLiveDataRegistration(1, viewModelFrames);
                // getValue() can be null before the LiveData holds a value; the list is then left
                // as it is.
                if (viewModelFrames != null) {
                    // read viewModel.frames.getValue()
                    viewModelFramesValue = viewModelFrames.getValue();
                } else {
                    viewModelFramesValue = null;
                }
            } else {
                viewModelFramesValue = null;
            }
            long progressFlags = dirtyFlags & 0x34L;
            if (progressFlags != 0) {
                androidx.databinding.ObservableBoolean viewModelShowProgress;
                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.showProgress;
                } else {
                    viewModelShowProgress = null;
                }
                // Slot 2 here must match case 2 in onFieldChange.
                updateRegistration(2, viewModelShowProgress);
                // A missing model or observable counts as false, which hides the progress bar.
                boolean showProgress;
                if (viewModelShowProgress != null) {
                    showProgress = viewModelShowProgress.get();
                } else {
                    showProgress = false;
                }
                if (progressFlags != 0) {
                    dirtyFlags |= showProgress ? 0x80L : 0x40L;
                }
                // read viewModel.showProgress ? View.VISIBLE : View.GONE
                viewModelShowProgressVisibility = showProgress ? View.VISIBLE : View.GONE;
            } else {
                viewModelShowProgressVisibility = View.VISIBLE;
            }
            long controlsFlags = dirtyFlags & 0x38L;
            if (controlsFlags != 0) {
                androidx.databinding.ObservableBoolean viewModelHideControls;
                if (viewModel != null) {
                    // read viewModel.hideControls
                    viewModelHideControls = viewModel.hideControls;
                } else {
                    viewModelHideControls = null;
                }
                // Slot 3 here must match case 3 in onFieldChange.
                updateRegistration(3, viewModelHideControls);
                // A missing model or observable counts as false, leaving the toolbar and controls
                // visible.
                boolean hideControls;
                if (viewModelHideControls != null) {
                    hideControls = viewModelHideControls.get();
                } else {
                    hideControls = false;
                }
                if (controlsFlags != 0) {
                    dirtyFlags |= hideControls ? 0x200L : 0x100L;
                }
                // read viewModel.hideControls ? View.GONE : View.VISIBLE
                viewModelHideControlsVisibility = hideControls ? View.GONE : View.VISIBLE;
            } else {
                viewModelHideControlsVisibility = View.VISIBLE;
            }
        } else {
            // Nothing needs re-reading, as when only the include's bit 0x1 is set; these defaults
            // are never applied because the setters that use them need one of the same bits.
            viewModelFramesValue = null;
            viewModelShowProgressVisibility = View.VISIBLE;
            viewModelHideControlsVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x38L) != 0) {
            // The include's root view and the controls layout share one visibility value.
            this.actionBarInclude.getRoot().setVisibility(viewModelHideControlsVisibility);
            this.controlsLayout.setVisibility(viewModelHideControlsVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Constant values, set only when bit 0x20 is dirty, which invalidateAll() sets.
            this.actionBarInclude.setLeftIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back));
            this.actionBarInclude.setLeftClickListener(this.mCallback);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.progressBar.setVisibility(viewModelShowProgressVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // hand the frames to the list's adapter, if it is a FrameAdapter
            RecyclerView recyclerView = this.recyclerView;
            if (viewModelFramesValue != null) {
                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                FrameAdapter frameAdapter = adapter instanceof FrameAdapter ? (FrameAdapter) adapter : null;
                if (frameAdapter != null) {
                    frameAdapter.submitList(viewModelFramesValue);
                }
            }
        }
        // Runs the include's pending bindings after this binding has given it the icon, listener
        // and visibility, so they take effect in this same pass.
        executeBindingsOn(this.actionBarInclude);
    }

    /**
     * Called when an observable registered in a slot changes. Returning true makes the base class
     * request a rebind, while false leaves the views as they are. Unknown slots fall through to
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the casts check the type of the changed observable
        switch (localFieldId) {
            case 0: {
                ToolbarBaseBinding changedInclude = (ToolbarBaseBinding) object;
                return onChangeActionBarInclude(fieldId);
            }
            case 1: {
                LiveData changedFrames = (LiveData) object;
                return onChangeViewModelFrames(fieldId);
            }
            case 2: {
                androidx.databinding.ObservableBoolean changedShowProgress = (androidx.databinding.ObservableBoolean) object;
                return onChangeViewModelShowProgress(fieldId);
            }
            case 3: {
                androidx.databinding.ObservableBoolean changedHideControls = (androidx.databinding.ObservableBoolean) object;
                return onChangeViewModelHideControls(fieldId);
            }
        }
        return false;
    }
    /**
     * Field id 0 means the whole observed object changed; any other id returns false, so no rebind
     * is requested.
     */
    public final boolean onChangeActionBarInclude(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0 feeds no model read. It makes hasPendingBindings() and the include's own pass
                        // report the change.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 selects the frames block (mask 0x32) on the next pass.
     */
    public final boolean onChangeViewModelFrames(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 selects the progress block (mask 0x34).
     */
    public final boolean onChangeViewModelShowProgress(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 selects the controls block (mask 0x38), which updates the toolbar and controls
     * visibility together.
     */
    public final boolean onChangeViewModelHideControls(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(DetailViewModel viewModel) {
        // Bit 0x10 re-reads all three model fields and moves their registrations from the old
        // model to the new one. Bit 0x20 is not set, so the toolbar icon and listener are not
        // re-applied.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners on this binding with property id 28 before scheduling the rebind.
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public final void onItemClicked(int position, View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        DetailViewModel viewModel = this.mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // postValue delivers the event on the main thread, so this call works from any thread;
            // each click posts a fresh OneShotEvent.
            viewModel.backClicked.postValue(new OneShotEvent<>(kotlin.Unit.INSTANCE));
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBarInclude
        flag 1 (0x2L): viewModel.frames
        flag 2 (0x4L): viewModel.showProgress
        flag 3 (0x8L): viewModel.hideControls
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.showProgress ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.showProgress ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.hideControls ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.hideControls ? View.GONE : View.VISIBLE
    flag mapping end*/
}
