/*
 * Forwards each seek bar progress change, whether from the user or not, to the dialog's progress
 * callback; touch start and stop are ignored.
 */
package app.ui.singin.dialogs

import android.widget.SeekBar

class SeekBarProgressListener(private val dialog: WatermarkDialog) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seek: SeekBar?, progress: Int, fromUser: Boolean) {
        dialog.onProgressChanged(progress)
    }

    override fun onStartTrackingTouch(seek: SeekBar?) {

    }

    override fun onStopTrackingTouch(seek: SeekBar?) {
    }


}
