package com.lanmetec.mobistream.ui.broadcast

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The face-camera window follows a drag and, let go, snaps to the nearer side of the screen; a fast one flings it on. */
@RunWith(RobolectricTestRunner::class)
class CameraServiceTest {

    @After
    fun tearDown() = stopKoin()

    private fun touch(service: CameraService, action: Int, rawX: Int, rawY: Int) {
        val event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, rawX.toFloat(), rawY.toFloat(), 0)
        // the point within the window
        event.offsetLocation(-service.layoutParams.x.toFloat(), -service.layoutParams.y.toFloat())
        service.binding.root.dispatchTouchEvent(event)
    }

    /** Drags the window by dx in steps of 4 px (or as given) from a point inside it, lets go and waits for the animation. */
    private fun drag(service: CameraService, dx: Int, step: Int = 4) {
        val x = service.layoutParams.x + 20
        val y = service.layoutParams.y + 20
        touch(service, MotionEvent.ACTION_DOWN, x, y)
        val steps = kotlin.math.abs(dx) / step
        for (i in 1..steps) touch(service, MotionEvent.ACTION_MOVE, x + Integer.signum(dx) * step * i, y)
        assertEquals(x + Integer.signum(dx) * step * steps - 20, service.layoutParams.x)
        touch(service, MotionEvent.ACTION_UP, x + Integer.signum(dx) * step * steps, y)
        ShadowLooper.idleMainLooper(400L, TimeUnit.MILLISECONDS)
    }

    @Test
    fun theWindowSnapsToTheNearestEdgeAfterADrag() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(CameraService::class.java,
            Intent(app, CameraService::class.java).putExtra("action", "action_start")).create().startCommand(0, 1).get()
        val bounds = service.screenBounds
        val y = service.layoutParams.y
        assertEquals(bounds.left, service.layoutParams.x)

        // let go with its centre past the middle: to the right side
        drag(service, service.screenWidth / 2)
        assertEquals(bounds.right, service.layoutParams.x)
        assertEquals(y, service.layoutParams.y)

        // a short way back keeps it on the right; past the middle again, to the left
        drag(service, -20)
        assertEquals(bounds.right, service.layoutParams.x)
        drag(service, -service.screenWidth / 2)
        assertEquals(bounds.left, service.layoutParams.x)

        // from the right, a fast drag that ends short of the middle is flung on to the left
        drag(service, service.screenWidth / 2)
        assertEquals(bounds.right, service.layoutParams.x)
        drag(service, -80, step = 20)
        assertEquals(bounds.left, service.layoutParams.x)

        // turned to landscape, it keeps its place on the right side of the new bounds
        drag(service, service.screenWidth / 2)
        RuntimeEnvironment.setQualifiers("+land")
        service.onConfigurationChanged(app.resources.configuration)
        assertEquals(false, service.isPortrait)
        assertEquals(false, service.screenBounds.right == bounds.right)
        assertEquals(service.screenBounds.right, service.layoutParams.x)
    }
}
