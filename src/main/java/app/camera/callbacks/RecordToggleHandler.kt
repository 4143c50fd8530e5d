/*
 * Acts on the platforms dialog's outcome by changing the view model's state and posting events for
 * the activity.
 */
package app.camera.callbacks

import com.lanmetec.mobistream.ui.camera.CameraActivity
import app.ui.sheet.OneShotEvent

class RecordToggleHandler(private val activity: CameraActivity) : (Boolean) -> Unit{
    override fun invoke(cancel: Boolean) {
        with(activity.viewModel) {
            // cancel false starts a recording; cancel true stops the streams and signals
            // preparation finished.
            if (!cancel) {
                isRecordingMutable.value = true

                // createOutputFile also sets startTimeMillis, which prepareAndFinish later needs
                // to rebuild this same path.
                val file = if (saveToFile) createOutputFile().path
                else null

                // RecordsResultHandler picks up this pair and starts streaming and, if a path is
                // given, recording.
                recordsResultMutable.postValue(OneShotEvent(Pair(pendingPaths, file)))

                recordingTimer = ElapsedTimer(this)
                recordingTimer?.start()
            }

            else {
                this.urlManager.stopStreams()
                prepareFinishedMutable.postValue(OneShotEvent(Unit))
            }
        }
    }
}
