/*
 * Builds a popup menu anchored to the clicked view and inflates the record actions menu into it.
 * Item clicks go to a RecordMenuItemListener that carries the same view model, record and view
 * holder.
 */
package app.main.records;

import android.view.View;
import android.widget.PopupMenu;

import com.lanmetec.mobistream.model.entities.Record;

import app.main.records.FeedAdapter.RecordViewHolder;

import screenrecorder.screenmirroring.R;

/**
 * Click listener for RecordViewHolder that shows the record actions popup menu.
 */
public final class MoreOptionsClickListener implements View.OnClickListener {

    public final FeedViewModel viewModel;
    public final Record record;
    public final RecordViewHolder holder;

    public MoreOptionsClickListener(FeedViewModel viewModel, Record record, RecordViewHolder holder) {
        this.viewModel = viewModel;
        this.record = record;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popup = new PopupMenu(v.getContext(), v);
        popup.getMenuInflater().inflate(R.menu.menu_actions, popup.getMenu());
        // A new popup and listener are made on each click, so nothing carries over between clicks;
        // the holder lets delete read its position at click time.
        popup.setOnMenuItemClickListener(new RecordMenuItemListener(viewModel, record, holder));
        popup.show();
    }
}
