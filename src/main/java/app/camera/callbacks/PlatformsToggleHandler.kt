/*
 * Asks the current platforms dialog to show its result, passing a new RecordToggleHandler to act
 * on it.
 */
package app.camera.callbacks

import com.lanmetec.mobistream.ui.camera.CameraActivity

class PlatformsToggleHandler(private val activity: CameraActivity) : (Boolean) -> Unit {
    override fun invoke(showResult: Boolean) {
        activity.platformsDialog.showResult(showResult, RecordToggleHandler(activity))
    }
}
