package app.main.records;

import android.view.View;

import com.lanmetec.mobistream.model.entities.Record;

import app.ui.sheet.OneShotEvent;

import app.main.records.FeedAdapter.RecordViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for RecordViewHolder that posts the record's path.
 */
public final class ShareClickListener implements View.OnClickListener {

    public final FeedViewModel viewModel;
    public final Record record;

    public ShareClickListener(FeedViewModel viewModel, Record record) {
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
        // Only the path is shared, wrapped in a OneShotEvent on mutableMessage; postValue lets
        // this run on any thread.
        vm.mutableMessage.postValue(new OneShotEvent<>(rec.getPath()));
    }
}
