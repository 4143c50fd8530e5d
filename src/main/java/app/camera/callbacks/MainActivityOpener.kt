/*
 * On a Unit event, starts MainActivity from the camera activity.
 */
package app.camera.callbacks

import com.lanmetec.mobistream.ui.camera.CameraActivity
import com.lanmetec.mobistream.ui.main.MainActivity

class MainActivityOpener(private val activity: CameraActivity) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        MainActivity.Companion.start(this.activity)
    }
}
