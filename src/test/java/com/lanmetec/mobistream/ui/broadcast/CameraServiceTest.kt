package com.lanmetec.mobistream.ui.broadcast

import android.content.Context
import android.content.Intent
import android.view.WindowManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The face-camera window as RecordService drives it: shown on action_start, camera switched on action_switch, gone on stop. */
@RunWith(RobolectricTestRunner::class)
class CameraServiceTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun windowShowsThePreviewSwitchesCameraAndGoesOnStop() {
        val app = RuntimeEnvironment.getApplication()
        val windows = shadowOf(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager) as ShadowWindowManagerImpl
        val controller = Robolectric.buildService(CameraService::class.java,
            Intent(app, CameraService::class.java).putExtra("action", "action_start")).create().startCommand(0, 1)
        val service = controller.get()
        assertTrue(service.binding.root in windows.views)

        // the system makes the preview's surface
        service.surfaceChanged(service.binding.glView.holder, 0, 640, 480)
        val camera = service.cameraStreamer!!
        assertTrue(camera.isOnPreview)
        assertTrue(camera.isFrontCamera)

        controller.withIntent(Intent(app, CameraService::class.java).putExtra("action", "action_switch")).startCommand(0, 2)
        assertFalse(camera.isFrontCamera)

        controller.destroy()
        assertFalse(camera.isOnPreview)
        assertEquals(false, service.binding.root in windows.views)
    }
}
