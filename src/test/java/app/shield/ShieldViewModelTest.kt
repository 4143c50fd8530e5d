package app.shield

import android.app.Application
import android.os.Looper
import app.shield.result.ShieldResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShieldViewModelTest {

    @Test
    fun savedPicturesComeBackInTheResult() {
        val viewModel = ShieldViewModel()
        viewModel.mutableResult.value = ShieldResult(null, "/cache/old_land.jpg")
        runBlocking { SaveImageToCacheAction(viewModel, true, "/cache/crop_1.jpg").invoke(this) }
        viewModel.refreshResult()
        shadowOf(Looper.getMainLooper()).idle()
        val result = viewModel.resultEventLive.value!!.content!!
        assertEquals("/cache/crop_1.jpg", result.cachePath)
        assertEquals("/cache/old_land.jpg", result.sourcePath)

        // "Default" in the image selector clears the picture of its card only
        viewModel.updateImagePath(false, null)
        assertNull(viewModel.result.value!!.sourcePath)
        assertEquals("/cache/crop_1.jpg", viewModel.result.value!!.cachePath)
    }
}
