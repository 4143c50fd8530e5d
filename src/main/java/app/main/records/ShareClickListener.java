package app.main.records;

import android.view.View;

import com.lanmetec.mobistream.model.entities.Record;

import app.ui.sheet.OneShotEvent;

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
        // Only the path is shared, wrapped in a OneShotEvent on mutableShareEvent; postValue lets
        // this run on any thread.
        viewModel.mutableShareEvent.postValue(new OneShotEvent<>(record.getPath()));
    }
}
