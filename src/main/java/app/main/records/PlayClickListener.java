package app.main.records;

import android.view.View;

import com.lanmetec.mobistream.model.entities.Record;

import app.ui.sheet.OneShotEvent;

import app.main.records.FeedAdapter.RecordViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Play button click listener for RecordViewHolder.
 */
public final class PlayClickListener implements View.OnClickListener {

    public final FeedViewModel viewModel;
    public final Record record;

    public PlayClickListener(FeedViewModel viewModel, Record record) {
        this.viewModel = viewModel;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        FeedViewModel vm = viewModel;
        Record rec = record;
        Intrinsics.checkNotNullParameter(vm, "$viewModel");
        Intrinsics.checkNotNullParameter(rec, "$record");
        Intrinsics.checkNotNullParameter(rec, "record");
        // The play button posts the record to mutableDeleteResult, the same event the play menu
        // item posts; postValue delivers it later on the main thread.
        vm.mutableDeleteResult.postValue(new OneShotEvent<>(rec));
    }
}
