/*
 * Drives the watermark placement screen. It maps 21 view slots, including an included toolbar
 * binding, and routes ten click listeners through onItemClicked to a WatermarkViewModel. In
 * executeBindings it shows the current watermark image at the chosen corner of both a portrait and
 * a landscape frame. The view model's currentWatermark LiveData is registered as local field 1, so
 * its updates return through onFieldChange and schedule a rebind. setViewModel, invalidateAll and
 * toolbar changes each set their own bit in mDirtyFlags, which executeBindings takes and clears
 * under the object lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.sheet.OneShotEvent;
import app.ui.singin.dialogs.WatermarkViewModel;
import app.ui.listener.ClickListener;

import com.lanmetec.mobistream.ui.watermark.entities.Watermark;

import screenrecorder.screenmirroring.R;

public class WatermarkBindingImpl extends WatermarkBinding
        implements ClickListener.ItemClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits are 0b1 toolbar data, 0b10 watermark data, 0b100 view model set and 0b1000 full rebind;
     * this field is only touched under this object's lock.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Each callback wraps a ClickListener with a fixed id that onItemClicked switches on; field
     * numbers and ids differ (mCallback1 carries id 5), so go by the constructor when tracing a
     * click.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback13;
    @Nullable
    public final View.OnClickListener mCallback17;
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback16;
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback14;
    @Nullable
    public final View.OnClickListener mCallback18;

    static {
        // Places the layout_action_bar binding in slot 17, which the constructor passes on as the
        // toolbar binding.
        sIncludes.setIncludes(0, new String[]{"layout_action_bar"}, new int[]{17},
                new int[]{R.layout.layout_action_bar});
        // These three views carry no expressions, so they are found by id rather than by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 18);
        sViewsWithIds.put(R.id.frame_portrait, 19);
        sViewsWithIds.put(R.id.frame_land, 20);
    }

    public WatermarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private WatermarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // There are two local fields: 0 for the toolbar data and 1 for the watermark LiveData,
        // which executeBindings() registers.
        super(bindingComponent, root, 2, (ToolbarBaseBinding) bindings[17], (View) bindings[16]
                , (View) bindings[15], (View) bindings[14], (View) bindings[13]
                , (View) bindings[8], (View) bindings[7], (View) bindings[6]
                , (View) bindings[5], (FrameLayout) bindings[20], (FrameLayout) bindings[19]
                , (ImageView) bindings[12], (ImageView) bindings[11], (ImageView) bindings[10]
                , (ImageView) bindings[9], (ImageView) bindings[4], (ImageView) bindings[3]
                , (ImageView) bindings[2], (ImageView) bindings[1], (View) bindings[18]);
        // -1 marks every bit dirty until invalidateAll() at the end replaces it with 0b1000.
        this.mDirtyFlags = -1L;
        // Makes the toolbar forward its rebind requests here and be executed as part of this
        // binding's pass.
        ViewDataBinding binding = this.toolbarBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }
        this.leftTopButton.setTag(null);
        this.rightBottomButton.setTag(null);
        this.rightTopButton.setTag(null);
        this.rightBottomCornerButton.setTag(null);
        this.cornerButton.setTag(null);
        this.homeButton.setTag(null);
        this.leftTopCornerButton.setTag(null);
        this.leftBottomButton.setTag(null);
        this.rightBottomPortrait.setTag(null);
        this.leftBottomPortrait.setTag(null);
        this.rightTopPortrait.setTag(null);
        this.leftTopPortrait.setTag(null);
        this.rightBottomLand.setTag(null);
        this.leftBottomLand.setTag(null);
        this.rightTopLand.setTag(null);
        this.leftTopLand.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Listeners are created before invalidateAll so that the first full pass attaches non-null
        // listeners.
        this.mCallback1 = new ClickListener(this, 5);
        this.mCallback5 = new ClickListener(this, 1);
        this.mCallback9 = new ClickListener(this, 8);
        this.mCallback13 = new ClickListener(this, 2);
        this.mCallback17 = new ClickListener(this, 9);
        this.mCallback12 = new ClickListener(this, 3);
        this.mCallback16 = new ClickListener(this, 10);
        this.mCallback10 = new ClickListener(this, 6);
        this.mCallback14 = new ClickListener(this, 4);
        this.mCallback18 = new ClickListener(this, 7);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActionBarData(fieldId);
            case 1:
                return onChangeWatermarkData(fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar can observe its own LiveData; LiveData registered by a
        // binding is only observed once an owner is set.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable WatermarkViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORs to keep other pending bits; this bit falls inside the 0b1110 mask, so the next
            // pass reads currentWatermark from the new view model and registers it again.
            mDirtyFlags |= 0b100L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    /**
     * Field id 0 means the whole toolbar data changed; the bit is set and true returned so the
     * framework schedules a rebind.
     */
    public final boolean onChangeActionBarData(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0b01L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Called when the registered currentWatermark LiveData changes; bit 0b10 makes the next pass
     * re-read its value.
     */
    public final boolean onChangeWatermarkData(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0b10L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final void onItemClicked(int ID, View view) {
        switch (ID) {
            case 1: {
                WatermarkViewModel CallbackViewModel = this.viewModel;
                if (CallbackViewModel != null) {
                    CallbackViewModel.onBackClicked();
                }
                break;
            }
            case 2: {
                WatermarkViewModel CallbackViewModel = this.viewModel;
                if (CallbackViewModel != null) {
                    // LiveData.setValue must run on the main thread, which is where click
                    // callbacks arrive.
                    CallbackViewModel.unitEvent.setValue(new OneShotEvent<>(kotlin.Unit.INSTANCE));
                }
                break;
            }
            case 3: {
                WatermarkViewModel CallbackViewModel = this.viewModel;
                if (CallbackViewModel != null) {
                    CallbackViewModel.updateCorner(Watermark.Corner.LEFT_TOP);
                }
                break;
            }
            case 4: {
                WatermarkViewModel CallbackViewModel = this.viewModel;
                if (CallbackViewModel != null) {
                    CallbackViewModel.updateCorner(Watermark.Corner.RIGHT_TOP);
                }
                break;
            }
            case 5: {
                WatermarkViewModel CallbackViewModel = this.viewModel;
                if (CallbackViewModel != null) {
                    CallbackViewModel.updateCorner(Watermark.Corner.LEFT_BOTTOM);
                }
                break;
            }
            case 6: {
                WatermarkViewModel CallbackViewModel = this.viewModel;
                if (CallbackViewModel != null) {
                    CallbackViewModel.updateCorner(Watermark.Corner.RIGHT_BOTTOM);
                }
                break;
            }
            case 7: {
                WatermarkViewModel CallbackViewModel = this.viewModel;
                if (CallbackViewModel != null) {
                    CallbackViewModel.updateCorner(Watermark.Corner.LEFT_TOP);
                }
                break;
            }
            case 8: {
                WatermarkViewModel CallbackViewModel = this.viewModel;
                if (CallbackViewModel != null) {
                    CallbackViewModel.updateCorner(Watermark.Corner.RIGHT_TOP);
                }
                break;
            }
            case 9: {
                WatermarkViewModel CallbackViewModel = this.viewModel;
                if (CallbackViewModel != null) {
                    CallbackViewModel.updateCorner(Watermark.Corner.LEFT_BOTTOM);
                }
                break;
            }
            case 10: {
                WatermarkViewModel CallbackViewModel = this.viewModel;
                if (CallbackViewModel != null) {
                    CallbackViewModel.updateCorner(Watermark.Corner.RIGHT_BOTTOM);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the flags under the lock lets a change during this pass set a
            // fresh bit and schedule another pass.
            this.mDirtyFlags = 0L;
        }
        WatermarkViewModel viewModel = this.viewModel;
        String watermarkPath = null;
        Watermark.Corner watermarkCorner = null;
        // Starts at 0, which is View.VISIBLE, and is lowered to INVISIBLE below unless the corner
        // is RIGHT_BOTTOM.
        int rightBottomVisibility = 0;
        // 0b10: watermark data changed, 0b100: view model set, 0b1000: full rebind
        long watermarkDirty = dirtyFlags & 0b1110L;
        int watermarkAlpha;
        int leftTopVisibility;
        int rightTopVisibility;
        int leftBottomVisibility;
        if (watermarkDirty != 0L) {
            LiveData<Watermark> currentWatermark;
            if (viewModel != null) {
                // read ViewModel.currentWatermark
                currentWatermark = viewModel.getCurrentWatermark();
            } else {
                currentWatermark = null;
            }
            // Local field 1 matches case 1 in onFieldChange.
            updateLiveDataRegistration(1, currentWatermark);
            Watermark watermark;
            if (currentWatermark != null) {
                // read ViewModel.currentWatermark.getValue()
                watermark = currentWatermark.getValue();
            } else {
                watermark = null;
            }
            // A null watermark leaves the corner null, the path null and alpha 0, so all four
            // corners end up hidden.
            if (watermark != null) {
                watermarkPath = watermark.getPath();
                watermarkCorner = watermark.getCorner();
                watermarkAlpha = watermark.getAlpha();
            } else {
                watermarkPath = null;
                watermarkAlpha = 0;
            }
            // Worked case: with RIGHT_TOP only cornerRightTop is true, so the right-top images in
            // both frames become VISIBLE and the other six INVISIBLE.
            boolean cornerLeftTop = watermarkCorner == Watermark.Corner.LEFT_TOP;
            boolean cornerRightTop = watermarkCorner == Watermark.Corner.RIGHT_TOP;
            boolean cornerLeftBottom = watermarkCorner == Watermark.Corner.LEFT_BOTTOM;
            boolean cornerRightBottom = watermarkCorner == Watermark.Corner.RIGHT_BOTTOM;
            if (watermarkDirty != 0L) {
                dirtyFlags |= cornerLeftTop ? 0b10000000L : 0b01000000L;
            }
            if ((dirtyFlags & 0b1110L) != 0L) {
                dirtyFlags |= cornerRightTop ? 0b100000000000L : 0b010000000000L;
            }
            if ((dirtyFlags & 0b1110L) != 0L) {
                dirtyFlags |= cornerLeftBottom ? 0b1000000000L : 0b0100000000L;
            }
            if ((dirtyFlags & 0b1110L) != 0L) {
                dirtyFlags |= cornerRightBottom ? 0b100000L : 0b010000L;
            }
            // INVISIBLE rather than GONE keeps each hidden image's space in the layout.
            leftTopVisibility = cornerLeftTop ? View.VISIBLE : View.INVISIBLE;
            rightTopVisibility = cornerRightTop ? View.VISIBLE : View.INVISIBLE;
            leftBottomVisibility = cornerLeftBottom ? View.VISIBLE : View.INVISIBLE;
            if (!cornerRightBottom) {
                rightBottomVisibility = View.INVISIBLE;
            }
        } else {
            // These values only satisfy Java's definite assignment; the block that applies them
            // uses the same mask, so they are never shown.
            watermarkAlpha = 0;
            leftTopVisibility = 0;
            rightTopVisibility = 0;
            leftBottomVisibility = 0;
        }
        // Icons, title and listeners are set only on a full rebind (0b1000, from invalidateAll()). Setting the
        // view model alone does not redo them.
        if ((dirtyFlags & 0b1000L) != 0L) {
            toolbarBinding.setLeftIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back));
            toolbarBinding.setRightIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_config));
            // The left icon sends id 1 (back) and the right icon id 2 (unitEvent).
            toolbarBinding.setLeftClickListener(this.mCallback5);
            toolbarBinding.setRightClickListener(this.mCallback13);
            toolbarBinding.setTitle(getRoot().getResources().getString(R.string.title_watermark));
            // Set only on a full pass; the callbacks read this.viewModel at click time, so a later
            // setViewModel needs no reattaching.
            this.leftTopButton.setOnClickListener(this.mCallback16);
            this.rightBottomButton.setOnClickListener(this.mCallback17);
            this.rightTopButton.setOnClickListener(this.mCallback9);
            this.rightBottomCornerButton.setOnClickListener(this.mCallback18);
            this.cornerButton.setOnClickListener(this.mCallback10);
            this.homeButton.setOnClickListener(this.mCallback1);
            this.leftTopCornerButton.setOnClickListener(this.mCallback14);
            this.leftBottomButton.setOnClickListener(this.mCallback12);
        }
        // All eight images get the same alpha and path; only their visibility differs, which
        // decides the one corner shown in each frame.
        if ((dirtyFlags & 0b1110L) != 0L) {
            this.rightBottomPortrait.setVisibility(rightBottomVisibility);
            app.util.DisplayUtils.bindOpacity(this.rightBottomPortrait, watermarkAlpha);
            app.util.DisplayUtils.loadImage(this.rightBottomPortrait, watermarkPath);
            this.leftBottomPortrait.setVisibility(leftBottomVisibility);
            app.util.DisplayUtils.bindOpacity(this.leftBottomPortrait, watermarkAlpha);
            app.util.DisplayUtils.loadImage(this.leftBottomPortrait, watermarkPath);
            this.rightTopPortrait.setVisibility(rightTopVisibility);
            app.util.DisplayUtils.bindOpacity(this.rightTopPortrait, watermarkAlpha);
            app.util.DisplayUtils.loadImage(this.rightTopPortrait, watermarkPath);
            this.leftTopPortrait.setVisibility(leftTopVisibility);
            app.util.DisplayUtils.bindOpacity(this.leftTopPortrait, watermarkAlpha);
            app.util.DisplayUtils.loadImage(this.leftTopPortrait, watermarkPath);
            this.rightBottomLand.setVisibility(rightBottomVisibility);
            app.util.DisplayUtils.bindOpacity(this.rightBottomLand, watermarkAlpha);
            app.util.DisplayUtils.loadImage(this.rightBottomLand, watermarkPath);
            this.leftBottomLand.setVisibility(leftBottomVisibility);
            app.util.DisplayUtils.bindOpacity(this.leftBottomLand, watermarkAlpha);
            app.util.DisplayUtils.loadImage(this.leftBottomLand, watermarkPath);
            this.rightTopLand.setVisibility(rightTopVisibility);
            app.util.DisplayUtils.bindOpacity(this.rightTopLand, watermarkAlpha);
            app.util.DisplayUtils.loadImage(this.rightTopLand, watermarkPath);
            this.leftTopLand.setVisibility(leftTopVisibility);
            app.util.DisplayUtils.bindOpacity(this.leftTopLand, watermarkAlpha);
            app.util.DisplayUtils.loadImage(this.leftTopLand, watermarkPath);
        }
        // Runs the toolbar's pending bindings now so the icon, title and listener setters above
        // take effect in this same pass.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every other bit; 0b1000 also lies inside the 0b1110 mask, so a full pass
            // redoes the watermark views as well as the toolbar and listeners.
            this.mDirtyFlags = 0b1000L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }
}
