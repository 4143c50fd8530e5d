package app.client.core.ui.settings;

import android.view.View;

import app.settings.listeners.SettingsAdapter;
import app.settings.option.OptionSet;

import kotlin.jvm.functions.Function2;

import lombok.AllArgsConstructor;

/**
 * A const expand click listener for the spinner view holder.
 *
 * @param onExpandClick the on expand click listener.
 * @param setting       the setting to expand.
 * @param holder        the holder view to expand on.
 */
@AllArgsConstructor
public final class SpinnerExpandClickListener implements View.OnClickListener {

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
		// holder.getAdapterPosition() is read when the click arrives, not when the holder was bound.
		onExpandClick.invoke(setting, holder.getAdapterPosition());
	}
}
