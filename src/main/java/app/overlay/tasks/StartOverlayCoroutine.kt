package app.overlay.tasks

import app.data.Resource
import app.ui.sheet.OneShotEvent
import screenrecorder.screenmirroring.R

// Loads the overlays, then refreshes the offer state for the given page; any other result posts an error.
suspend fun startOverlayCoroutine(viewModel: OverlayViewModel, position: Int) {
    // LiveData.setValue must run on the main thread, so this must resume there.
    when (val result = viewModel.overlaysRepository.fetchOverlays()) {
        is Resource.Success -> {
            viewModel.mutableItems.value = result.data
            // Recomputed after the items are set, because it reads items.value.
            viewModel.updateOfferState(position)
        }
        else -> {
            viewModel.mutableErrorEvent.value = OneShotEvent(R.string.error_overlays)
        }
    }
}
