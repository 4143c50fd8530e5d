/*
 * Concrete binding for the video header layout that binds no data of its own and only relays to
 * the included content_scrolling binding. A change in that include marks a bit here;
 * executeBindings clears the bits and then runs the include. invalidateAll and hasPendingBindings
 * likewise cover both bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import screenrecorder.screenmirroring.R;

public class VideoPagerBinding extends VideoHeaderBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // Seven slots: the root at 0 holds the content_scrolling include in slot 1, and id-mapped
        // views fill slots 2 to 6.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"content_scrolling"}, new int[]{1}, new int[]{R.layout.content_scrolling});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.video, 4);
        sViewsWithIds.put(R.id.pager_offers, 5);
        sViewsWithIds.put(R.id.image_close, 6);
    }

    public VideoPagerBinding(DataBindingComponent dataBindingComponent, View view) {
        // The layout's views are mapped once and handed to the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private VideoPagerBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 1 is the count of locally observed fields; id 0 is the content binding.
        super(dataBindingComponent, view, 1, (AppBarLayout) bindings[2], (CoordinatorLayout) bindings[0], (ImageView) bindings[6], (ScrollIncludeBaseBinding) bindings[1], (ViewPager) bindings[5], (CollapsingToolbarLayout) bindings[3], (VideoView) bindings[4]);
        this.coordinatorLayout.setTag(null);
        // Makes this binding the container of the include, which is then executed from here
        // through executeBindingsOn.
        setContainedBinding(this.contentBinding);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i2, Object obj, int i3) {
        if (i2 != 0) {
            return false;
        }
        ScrollIncludeBaseBinding scrollIncludeBaseBinding = (ScrollIncludeBaseBinding) obj;
        return onChangeContentBinding(i3);
    }

    public final boolean onChangeContentBinding(int i2) {
        // Only field id 0 marks bit 1; any other id is ignored.
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the include even when no bit was set here, so its own pending changes are applied
        // on every pass.
        executeBindingsOn(this.contentBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here.
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind mark; bit 1 comes from content binding changes.
            this.mDirtyFlags = 2L;
        }
        this.contentBinding.invalidateAll();
        requestRebind();
    }
}
