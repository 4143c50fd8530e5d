package app.client.core.ui.settings;

import android.view.View;

import app.settings.listeners.SettingsAdapter;
import app.settings.option.OptionSet;

import kotlin.jvm.functions.Function2;

import lombok.AllArgsConstructor;

/**
 * A const click listener that passes the setting and the holder's position to
 * the expand callback.
 *
 * @param onExpandClick the callback when an item is expanded.
 * @param setting       the setting to expand.
 * @param holder        the view holder to expand on.
 */
@AllArgsConstructor
public final class SpinnerItemClickListener implements View.OnClickListener {

	public final Function2 onExpandClick;

	public final OptionSet setting;

	public final SettingsAdapter.SpinnerViewHolder holder;

	/**
	 * Function2 is raw, so argument types go unchecked here and a mismatch fails only inside the
	 * callback.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public final void onClick(View view) {
		// The body matches SpinnerExpandClickListener, and holder.getAdapterPosition() is read on each click.
		onExpandClick.invoke(setting, holder.getAdapterPosition());
	}
}
