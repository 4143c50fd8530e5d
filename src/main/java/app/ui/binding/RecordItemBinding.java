/*
 * Fills a recording row from a Record. setRecord stores the record, sets a dirty bit and asks for
 * a rebind. The framework later calls executeBindings, which takes and clears the flags under the
 * lock and reads the title, image path and time. It then loads a video frame into the thumbnail
 * with Glide and writes the name and a relative "time ago" label. The constructor maps nine slots,
 * hands them to RecordItemBaseBinding and starts a first full pass through invalidateAll.
 */
package app.ui.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanmetec.mobistream.model.entities.Record;

import java.io.File;
import java.util.concurrent.TimeUnit;

import screenrecorder.screenmirroring.R;

public class RecordItemBinding extends RecordItemBaseBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0b01 means the record was set and 0b10 a full rebind from invalidateAll().
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.image_icon, 4);
        sViewsWithIds.put(R.id.image_option, 5);
        sViewsWithIds.put(R.id.layout_share, 6);
        sViewsWithIds.put(R.id.image_share, 7);
        sViewsWithIds.put(R.id.text_share, 8);
    }

    public RecordItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, the three tagged views and the five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private RecordItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Slots follow the base constructor's order: icon 4, option 5, share image 7, thumbnail 2,
        // share layout 6, share text 8, time 3, name 1.
        super(bindingComponent, root, 0, (ImageView) bindings[4]
                , (ImageView) bindings[5], (ImageView) bindings[7], (ImageView) bindings[2]
                , (LinearLayout) bindings[6], (TextView) bindings[8], (TextView) bindings[3]
                , (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        // Clears the tags that mapping used to find the tagged views.
        this.imageThumbnail.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textTime.setTag(null);
        this.textName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setRecord(@Nullable Record record) {
        this.mRecord = record;
        synchronized (this) {
            // ORs so that a pending full-rebind bit set by invalidateAll is kept.
            this.mDirtyFlags |= 0b01L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, discarding the -1 from the constructor and any pending
            // record bit; both bits lead to the same full refresh anyway.
            this.mDirtyFlags = 0b10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together means a setRecord during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // With a null record, title and image stay null and time stays 0.
        Record record = this.mRecord;
        long RecordTime = 0;
        String RecordTitle = null;
        String RecordImage = null;

        // Either bit, record set or full rebind, refreshes every view; there is no separate mask
        // per view.
        if ((dirtyFlags & 0b11L) != 0) {
            if (record != null) {
                // read Record.title
                RecordTitle = record.getTitle();
                // read Record.image
                RecordImage = record.getImage();
                // read Record.time
                RecordTime = record.getTime();
            }
        }
        if ((dirtyFlags & 0b11L) != 0) {
            ImageView imageView = imageThumbnail;
            // A null path skips the Glide request, so the thumbnail is not touched on this pass.
            if (RecordImage != null) {
                // thumbnail taken from a frame of the recorded video file
                com.bumptech.glide.request.RequestOptions frameOptions = new com.bumptech.glide.request.RequestOptions().set(com.bumptech.glide.load.resource.bitmap.VideoDecoder.TARGET_FRAME, 2000000L);
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(imageView.getContext());
                // The stored image value is treated as a local file path and turned into a file
                // Uri for Glide.
                Uri uri = Uri.fromFile(new File(RecordImage));
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> requestBuilder = requestManager.asDrawable();
                requestBuilder = requestBuilder.load(uri);
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> optionsBuilder = requestBuilder.apply(frameOptions);
                // Fades the new drawable in over whatever the view showed before.
                optionsBuilder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
                optionsBuilder.into(imageView);
            }
            TextView textView = textTime;
            // Age of the record in milliseconds. With time 0 (a null record) this is the whole
            // epoch time, so the years branch is taken. A time ahead of the clock gives a negative
            // value, every unit is 0 or less, and the label reads just_now.
            long timeDiff = System.currentTimeMillis() - RecordTime;
            // Months and weeks are derived from whole days using fixed 365, 30 and 7 day lengths,
            // not calendar months.
            long millisToYears = TimeUnit.MILLISECONDS.toDays(timeDiff) / 365;
            long millisToMonths = TimeUnit.MILLISECONDS.toDays(timeDiff) / 30;
            long millisToWeeks = TimeUnit.MILLISECONDS.toDays(timeDiff) / 7;
            long millisToDays = TimeUnit.MILLISECONDS.toDays(timeDiff);
            long millisToHours = TimeUnit.MILLISECONDS.toHours(timeDiff);
            long millisToMinutes = TimeUnit.MILLISECONDS.toMinutes(timeDiff);
            // The first nonzero unit from largest to smallest wins. For example, 20 days gives
            // years 0, months 0, weeks 2, so weeks_ago with 2; 45 days gives months 1; 90 minutes
            // gives hours 1. Under one minute the label falls through to just_now. Counts are cast
            // to int for the plural lookup.
            textView.setText((millisToYears > 0 ? app.util.DisplayUtils.pluralsText(textView, R.plurals.years_ago, (int) millisToYears) : millisToMonths > 0 ? app.util.DisplayUtils.pluralsText(textView, R.plurals.months_ago, (int) millisToMonths) : millisToWeeks > 0 ? app.util.DisplayUtils.pluralsText(textView, R.plurals.weeks_ago, (int) millisToWeeks) : millisToDays > 0 ? app.util.DisplayUtils.pluralsText(textView, R.plurals.days_ago, (int) millisToDays) : millisToHours > 0 ? app.util.DisplayUtils.pluralsText(textView, R.plurals.hours_ago, (int) millisToHours) : millisToMinutes > 0 ? app.util.DisplayUtils.pluralsText(textView, R.plurals.minutes_ago, (int) millisToMinutes) : textView.getResources().getString(R.string.just_now)));
            // The binding adapter only updates the view when the new text differs from what it
            // already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, RecordTitle);
        }
    }
}
