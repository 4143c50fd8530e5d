package app.ui.sheet.adapter;

import android.view.View;

import app.data.common.Game;
import g.u.a.l_2;
import g.u.b.j_2;

/**
 * Binds the Game captured at construction, so the callback gets that item rather than a position
 * looked up at click time.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final Game item;

    public final l_2 onItemClick;

    public ItemClickListener(l_2 onItemClick, Game item) {
        this.onItemClick = onItemClick;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        final l_2 onItemClick = this.onItemClick;
        final Game item = this.item;
        final GameAdapter.GameViewHolder.Companion companion = GameAdapter.GameViewHolder.companion;
        
        j_2.e(onItemClick, "$onItemClick");
        j_2.e(item, "$item");
        onItemClick.invoke(item);
    }
}
