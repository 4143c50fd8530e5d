package app.main.records;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetec.mobistream.model.entities.Record;

import app.ui.sheet.OneShotEvent;

import app.main.records.RecordViewHolder;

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
        RecordViewHolder.Companion companion = RecordViewHolder.companion;
        FeedViewModel vm = viewModel;
        Record rec = record;
        RecyclerView.b0 self = holder;
        g.u.b.j_2.e(vm, "$viewModel");
        g.u.b.j_2.e(rec, "$record");
        g.u.b.j_2.e(self, "this$0");
        // Play posts the same event as the play button.
        if (it.getItemId() == R.id.action_play) {
            g.u.b.j_2.e(rec, "record");
            vm.mutableDeleteResult.postValue(new OneShotEvent<>(rec));
        } else if (it.getItemId() == R.id.action_delete) {
            // The holder's current position indexes the items list; the record is read before
            // removal so it can be deleted in the background.
            int pos = self.e();
            // Only an ArrayList value is edited; null or any other type skips the removal.
            Object value = vm.mutableItems.getValue();
            ArrayList list = null;
            if (value instanceof ArrayList) list = (ArrayList) value;
            if (list != null) {
                Record removed = (Record) list.get(pos);
                list.remove(pos);
                f.d.x.a.a.y(d.i.b.c_2.z(vm), null, null, new DeleteRecordContinuation(vm, removed, null), 3, null);
            }
            // The feed is rebuilt from Record entries only; with no list it stays empty and the
            // feed is marked empty.
            List filtered = g.q.q.g_3;
            if (list != null) {
                filtered = new ArrayList();
                for (Object e : list) {
                    if (e instanceof Record) filtered.add(e);
                }
            }
            vm.mutableIsEmpty.setValue(filtered.isEmpty());
            vm.submitFeed(filtered);
        }
        // Every item is reported handled, including unknown ones.
        return true;
    }
}
