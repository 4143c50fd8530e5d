/*
 * Runs a five-second countdown that shows the whole seconds left, rounded so that 4980 ms shows as
 * 5, then marks recording as started, posts a new output file path once and starts the
 * elapsed-time timer.
 */
package app.camera.callbacks

import android.os.CountDownTimer
import app.ui.sheet.OneShotEvent
import kotlin.math.round

internal class CountdownTimer(private val viewModel: CameraViewModel): CountDownTimer(5000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        viewModel.durationTextMutable.value = round(millisUntilFinished / 1000.0f).toInt().toString()
    }

    override fun onFinish() {
        viewModel.isRecordingMutable.value = true
        viewModel.recordPathMutable.postValue(OneShotEvent(viewModel.createOutputFile().path))
        viewModel.recordingTimer = ElapsedTimer(viewModel).apply { start() }
    }

}
