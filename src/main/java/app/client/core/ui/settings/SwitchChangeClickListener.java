package app.client.core.ui.settings;

import android.view.View;

import app.settings.listeners.SettingsAdapter;

import kotlin.jvm.functions.Function2;

import lombok.AllArgsConstructor;

/**
 * A const click listener for switch changed in the setting recycler view.
 *
 * @param onSwitchChanged the callback for when the switch changed.
 * @param holder          the holder to check the state of the switch.
 */
@AllArgsConstructor
public final class SwitchChangeClickListener implements View.OnClickListener {

	public final Function2 onSwitchChanged;

	public final SettingsAdapter.SwitchViewHolder holder;

	/**
	 * Function2 is raw, so a mismatch in argument types fails only inside the callback.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public final void onClick(View view) {
		// Both values are read when the click arrives, not captured at bind time.
		onSwitchChanged.invoke(holder.getAdapterPosition(), holder.binding.toggle.isChecked());
	}
}
