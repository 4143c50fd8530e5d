package app.ui.sheet.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HolderClickListener implements View.OnClickListener {

    public final OptionListAdapter.OptionViewHolder owner;

    public final Function1<Integer, Unit> onItemClick;

    public HolderClickListener(Function1<Integer, Unit> onItemClick, OptionListAdapter.OptionViewHolder owner) {
        this.onItemClick = onItemClick;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The position is read on every click, not when the listener is made, so the value passed
        // reflects the holder at that moment.
        onItemClick.invoke(owner.getAdapterPosition());
    }
}
