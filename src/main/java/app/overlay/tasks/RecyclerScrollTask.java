package app.overlay.tasks;

import androidx.recyclerview.widget.RecyclerView;

import lombok.AllArgsConstructor;

/**
 * A const runnable that scrolls the recycler view.
 *
 * @param position The position to scroll to.
 */
@AllArgsConstructor
public final class RecyclerScrollTask implements Runnable {

	public final RecyclerView recyclerView;

	public final int position;

	@Override
	public final void run() {
		// The position is passed on as given, with no range check in this task.
		recyclerView.scrollToPosition(position);
	}
}
