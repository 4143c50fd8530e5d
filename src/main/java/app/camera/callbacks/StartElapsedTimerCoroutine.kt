/*
 * Replaces the view model's recording timer with a new ElapsedTimer and starts it.
 */
package app.camera.callbacks

import kotlinx.coroutines.CoroutineScope

class StartElapsedTimerCoroutine(private val viewModel: CameraViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.recordingTimer = ElapsedTimer(viewModel)
        viewModel.recordingTimer?.start()
    }
}
