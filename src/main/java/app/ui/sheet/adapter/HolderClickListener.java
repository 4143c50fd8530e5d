package app.ui.sheet.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HolderClickListener implements View.OnClickListener {

    public final OptionListAdapter.OptionViewHolder owner;

    public final Function1<Integer, Unit> onItemClick;

    public HolderClickListener(Function1<Integer, Unit> onItemClick, OptionListAdapter.OptionViewHolder owner) {
        this.onItemClick = onItemClick;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        final Function1<Integer, Unit> onItemClick = this.onItemClick;
        final RecyclerView.ViewHolder owner = this.owner;
        
        Intrinsics.checkNotNullParameter(onItemClick, "$onItemClick");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // The position is read on every click, not when the listener is made, so the value passed
        // reflects the holder at that moment.
        onItemClick.invoke(owner.getAdapterPosition());
    }
}
