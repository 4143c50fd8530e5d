/*
 * Counts down from Long.MAX_VALUE so that the time already used is the elapsed time; once a second
 * it stores the elapsed milliseconds on the view model and posts them as clock text.
 */
package app.camera.callbacks

import android.os.CountDownTimer
import kotlin.math.roundToInt

internal class ElapsedTimer(private val viewModel: CameraViewModel): CountDownTimer(Long.MAX_VALUE, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        viewModel.elapsedMillis = Long.MAX_VALUE - millisUntilFinished

        // Example: 3725400 ms rounds to 3725 s, which splits into 1 h, 2 min and 5 s and is shown
        // as "01:02:05"; under an hour only mm:ss is shown.
        val (hh, mm, ss) = (viewModel.elapsedMillis / 1000f)
                            .roundToInt()
                            .run {
                                Triple(
                                    first = this / 3600,
                                    second = this % 3600 / 60,
                                    third = this % 60
                                )
                            }

        viewModel.timerTextMutable.postValue(when {
            hh > 0 -> "%02d:%02d:%02d".format(hh, mm, ss)
            else -> "%02d:%02d".format(mm, ss)
        })
    }

    override fun onFinish() {
    }
}
