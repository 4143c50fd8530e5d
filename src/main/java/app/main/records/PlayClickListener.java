package app.main.records;

import android.view.View;

import com.lanmetec.mobistream.model.entities.Record;

import app.ui.sheet.OneShotEvent;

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
        // The play button posts the record to mutablePlayEvent, the same event the play menu
        // item posts; postValue delivers it later on the main thread.
        viewModel.mutablePlayEvent.postValue(new OneShotEvent<>(record));
    }
}
