package app.client.core.ui.overlay.adapter;

import android.view.View;

import app.overlay.tasks.OverlayViewModel;
import app.ui.sheet.OneShotEvent;

import kotlin.Unit;

import lombok.AllArgsConstructor;

/**
 * A const click listener that posts a one-shot event to the view model.
 *
 * @param viewModel the view model to notify.
 */
@AllArgsConstructor
public final class NavigateClickListener implements View.OnClickListener {

	public final OverlayViewModel viewModel;

	@Override
	public final void onClick(View it) {
		// A new event wrapping Unit is posted on every click; the clicked view is ignored.
		viewModel.getMutableNavigateEvent().setValue(new OneShotEvent<>(Unit.INSTANCE));
	}
}
