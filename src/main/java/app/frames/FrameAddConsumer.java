/*
 * Merges a batch of extracted frames into the view model's shared frame list and keeps the list
 * sorted by timestamp. It saves a snapshot of the list under the given step, publishes the list
 * through LiveData, and clears the progress flag.
 */
package app.frames;

import androidx.databinding.ObservableBoolean;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adds new frames to the ViewModel's sorted list, stores a copy per step and updates LiveData.
 */
public final class FrameAddConsumer implements Consumer {

    public final DetailViewModel viewModel;
    public final int step;

    public FrameAddConsumer(DetailViewModel viewModel, int step) {
        this.viewModel = viewModel;
        this.step = step;
    }

    @Override
    public void accept(Object input) {
        final int stepFrame = step;
        List newFrames = (List) input;
        Intrinsics.checkNotNullExpressionValue(newFrames, "it");
        Timber.d(Intrinsics.stringPlus("FramesDraggingScale addNewFrames step=", stepFrame), new Object[0]);
        // frameList is changed in place, and frames with existing timestamps are not filtered out,
        // so equal timestamps end up next to each other after sorting.
        viewModel.frameList.addAll(newFrames);
        List list2 = viewModel.frameList;
        FrameTimeComparator cmp = FrameTimeComparator.INSTANCE;
        Intrinsics.checkNotNullParameter(list2, "$this$sortWith");
        Intrinsics.checkNotNullParameter(cmp, "comparator");
        if (list2.size() > 1) Collections.sort(list2, cmp);
        // The snapshot is a separate ArrayList, so later additions to frameList do not change what
        // is stored for this step; a repeated step replaces the earlier snapshot.
        ArrayList copy = new ArrayList(viewModel.frameList);
        viewModel.framesByStep.put(stepFrame, copy);
        // The live list itself is posted, not a copy, so observers hold the same instance that
        // later batches change.
        viewModel.mutableFrames.postValue(viewModel.frameList);
        // The progress shown while new frames load is cleared.
        if (viewModel.getNewFramesProgressLive().get()) {
            ObservableBoolean progress = viewModel.showProgress;
            if (progress.get()) {
                progress.set(false);
            }
        }
    }
}
