/*
 * Acts on a record popup item. Play posts the record as a one-shot event. Delete removes the row
 * at the holder's current position from a copy of the feed items, deletes that record through the
 * view model, and then publishes the empty flag and the filtered list.
 */
package app.main.records;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.lanmetec.mobistream.model.entities.Record;

import app.ui.sheet.OneShotEvent;

import app.main.records.FeedAdapter.RecordViewHolder;

import java.util.ArrayList;
import java.util.List;

import screenrecorder.screenmirroring.R;

/**
 * Menu item click listener for the record popup menu.
 */
public final class RecordMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final FeedViewModel viewModel;
    public final Record record;
    public final RecordViewHolder holder;

    public RecordMenuItemListener(FeedViewModel viewModel, Record record, RecordViewHolder holder) {
        this.viewModel = viewModel;
        this.record = record;
        this.holder = holder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem it) {
        if (it.getItemId() == R.id.action_play) {
            viewModel.mutablePlayEvent.postValue(new OneShotEvent<>(record));
        } else if (it.getItemId() == R.id.action_delete) {
            // The position is read when the item is clicked and indexes the copied list; the
            // record field is not used for delete.
            int pos = holder.getAdapterPosition();
            Object value = viewModel.mutableItems.getValue();
            ArrayList list = null;
            // The value is copied only when it is an ArrayList; otherwise list stays null, nothing
            // is deleted, and an empty list is submitted, marking the feed empty.
            if (value instanceof ArrayList) list = new ArrayList((ArrayList) value);
            if (list != null) {
                Record removed = (Record) list.get(pos);
                list.remove(pos);
                viewModel.delete(removed);
            }
            List filtered = java.util.Collections.emptyList();
            if (list != null) {
                filtered = new ArrayList();
                // Only Record entries are kept, so other item types in the feed are dropped before
                // the list is submitted.
                for (Object e : list) {
                    if (e instanceof Record) filtered.add(e);
                }
            }
            viewModel.mutableIsEmpty.setValue(filtered.isEmpty());
            viewModel.submitFeed(filtered);
        }
        // Every item returns true, so each click counts as handled.
        return true;
    }
}
