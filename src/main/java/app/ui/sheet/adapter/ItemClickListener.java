/*
 * Click listener that passes the Game it was built with to the click callback, so each row reports
 * its own item.
 */
package app.ui.sheet.adapter;

import android.view.View;

import app.data.common.Game;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {

    public final Game item;

    public final Function1<Game, Unit> onItemClick;

    public ItemClickListener(Function1<Game, Unit> onItemClick, Game item) {
        this.onItemClick = onItemClick;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The item is fixed at construction, so the callback gets that Game even if the row is
        // reused.
        onItemClick.invoke(item);
    }
}
