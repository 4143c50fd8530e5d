/*
 * Forwards a view click to a callback with the list position stored at construction, letting one
 * callback tell rows apart.
 */
package app.ui.listener;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public final ItemClickCallback callback;

    public final int position;

    public ClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    public interface ItemClickCallback{
        void onItemClicked(int position, View view);
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed along so the callback can use it.
        callback.onItemClicked(position, v);
    }
}
