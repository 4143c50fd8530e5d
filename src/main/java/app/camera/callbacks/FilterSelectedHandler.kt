package app.camera.callbacks

import com.lanmetec.mobistream.ui.camera.CameraActivity

class FilterSelectedHandler(private val activity: CameraActivity) : (e.j.a.f.b.d.g.c.b) -> Unit {
    override fun invoke(filter: e.j.a.f.b.d.g.c.b) {
        // Applies the received filter object to the GL preview unchanged.
        activity.binding.glPreview.setFilter(filter)
    }
}
