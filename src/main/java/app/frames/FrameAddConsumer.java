package app.frames;

import d.l.i_2;

import f.d.a0.f_2;

import g.u.b.j_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adds new frames to the ViewModel's sorted list, stores a copy per step and updates LiveData.
 */
public final class FrameAddConsumer implements f_2 {

    public final DetailViewModel owner;
    public final int step;

    public FrameAddConsumer(DetailViewModel owner, int step) {
        this.owner = owner;
        this.step = step;
    }

    @Override
    public void accept(Object input) {
        final DetailViewModel viewModel = owner;
        final int stepFrame = step;
        List newFrames = (List) input;
        int maxLen = DetailViewModel.DEFAULT_INDEX;
        j_2.e(viewModel, "this$0");
        j_2.d(newFrames, "it");
        o.a.a.c.b(j_2.i("FramesDraggingScale addNewFrames step=", stepFrame), new Object[0]);
        // New frames are appended and the whole list is re-sorted, so midpoints land between their
        // neighbours.
        viewModel.frames.addAll(newFrames);
        List list2 = viewModel.frames;
        FrameTimeComparator cmp = FrameTimeComparator.INSTANCE;
        j_2.e(list2, "$this$sortWith");
        j_2.e(cmp, "comparator");
        if (list2.size() > 1) Collections.sort(list2, cmp);
        // framesByStep keeps a copy, so later additions to frames leave this step's snapshot
        // unchanged.
        ArrayList copy = new ArrayList(viewModel.frames);
        viewModel.framesByStep.put(stepFrame, copy);
        // The live list itself is posted, not the copy.
        viewModel.framesLive.postValue(viewModel.frames);
        // During an active drag, the timeline's p is called once when its h flag is set, and the
        // flag is cleared first.
        if (viewModel.dragState.active) {
            i_2 timeline = viewModel.timeline;
            if (timeline.h) {
                timeline.h = false;
                timeline.p();
            }
        }
    }
}
