/*
 * On a Unit event, switches the camera, doing nothing when the activity has no camera helper.
 */
package app.camera.callbacks

import com.lanmetec.mobistream.ui.camera.CameraActivity

class SwitchCameraAction(private val activity: CameraActivity) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        activity.cameraHelper?.switchCamera()
    }
}
