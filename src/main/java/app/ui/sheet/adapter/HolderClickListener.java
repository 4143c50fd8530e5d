package app.ui.sheet.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import g.u.a.l_2;
import g.u.b.j_2;

public final class HolderClickListener implements View.OnClickListener {

    public final OptionAdapter.OptionViewHolder owner;

    public final l_2 onItemClick;

    public HolderClickListener(l_2 onItemClick, OptionAdapter.OptionViewHolder owner) {
        this.onItemClick = onItemClick;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        final l_2 onItemClick = this.onItemClick;
        final RecyclerView.b0 owner = this.owner;
        final OptionAdapter.OptionViewHolder.Companion companion = OptionAdapter.OptionViewHolder.companion;
        
        j_2.e(onItemClick, "$onItemClick");
        j_2.e(owner, "this$0");
        // owner.e() is read on every click, not when the listener is made, so the value passed
        // reflects the holder at that moment.
        onItemClick.invoke(owner.e());
    }
}
