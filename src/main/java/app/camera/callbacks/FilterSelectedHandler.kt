/*
 * Receives the overlay filter posted by prepareOverlays and installs it on the activity's GL
 * preview.
 */
package app.camera.callbacks

import com.lanmetec.mobistream.ui.camera.CameraActivity
import com.pedro.encoder.input.gl.render.filters.`object`.ImageObjectFilterRender

class FilterSelectedHandler(private val activity: CameraActivity) : (ImageObjectFilterRender) -> Unit {
    override fun invoke(filter: ImageObjectFilterRender) {
        activity.binding.glPreview.setFilter(filter)
    }
}
