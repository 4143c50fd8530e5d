/*
 * Receives the result of one platform's connection attempt, where a null path means failure, and
 * counts it in success and failure counters held in Ref.IntRef objects. Callers must hand the same
 * refs to every handler of one batch so the counts add up across calls. Each call posts that
 * platform's outcome, but nothing more happens until all expected results are in.
 */
package app.camera.callbacks

import androidx.lifecycle.viewModelScope
import app.ui.sheet.OneShotEvent
import com.lanmetec.mobistream.ui.live.Platform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class PlatformConnectHandler(
    private val viewModel: CameraViewModel,
    private val failedCount: Ref.IntRef,
    private val successCount: Ref.IntRef,
    private val expectedCount: Int
) : Function2<String?, Platform, Unit> {
    override fun invoke(
        path: String?,
        platform: Platform
    ) {
        viewModel.platformSelectionMutable.postValue(OneShotEvent(Pair(platform, path != null)))

        when (path) {
            null -> ++failedCount.element
            else -> {
                ++successCount.element
                viewModel.pendingPaths.add(path)
            }
        }

        // The toggle is shown only for mixed results: with 3 expected, 2 successes and 1 failure
        // give true, while 3 successes or 3 failures give false.
        val showToggle = !(successCount.element == expectedCount || failedCount.element == expectedCount)

        if (successCount.element + failedCount.element != expectedCount)
            return

        viewModel.platformsToggleMutable.postValue(OneShotEvent(showToggle))

        if (showToggle)
            return

        // With every platform connected, recording starts, the collected paths are posted with an
        // output file path when saving to file is on, and the elapsed timer is started on the main
        // dispatcher.
        when (successCount.element) {
            expectedCount -> {
                viewModel.isRecordingMutable.postValue(true)
                viewModel.recordsResultMutable.postValue(OneShotEvent(
                    content = Pair(
                        first = viewModel.pendingPaths,
                        second = when {
                            viewModel.saveToFile -> viewModel.createOutputFile().path
                            else -> null
                        }
                    )
                ))
                viewModel.viewModelScope.launch(Dispatchers.Main) { StartElapsedTimerCoroutine(viewModel)(this) }
            }

            else -> when (failedCount.element) {
                // Only the case where every attempt failed reaches here, so preparation is
                // reported as finished.
                expectedCount -> viewModel.prepareFinishedMutable.postValue(OneShotEvent(Unit))
            }
        }
    }
}
