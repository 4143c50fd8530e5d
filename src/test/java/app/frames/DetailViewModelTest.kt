/*
 * Tests DetailViewModel's frame extraction on recordings faked through Robolectric's
 * ShadowMediaMetadataRetriever, which holds metadata and scaled frames keyed by path. Before each
 * test, RxJava's IO scheduler becomes trampoline, so extraction runs on the calling thread. Idling
 * the main looper then delivers results to the frames LiveData. loadNewFrames(count, step) loads a
 * strip, and later steps and loadFramesAtStep move between zoom levels.
 */
package app.frames

import android.app.Application
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
import app.twitch.contract.RepositoryMarker
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata
import org.robolectric.shadows.ShadowMediaMetadataRetriever.addScaledFrame
import org.robolectric.shadows.util.DataSource

/** The strip's frames: one per step at its time, zoom in adds midpoints, zoom out restores. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetailViewModelTest {

    private val viewModel = DetailViewModel(object : RepositoryMarker {})

    @Before
    fun extractOnTheCallingThread() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun resetRx() = RxJavaPlugins.reset()

    /** A recording whose frames the host gives every [everyMs], only at the thumbnail size. */
    private fun recording(name: String, durationMs: Long, width: Int, height: Int,
                          thumbWidth: Int, thumbHeight: Int, everyMs: Long): String {
        // The path only keys the shadow's data source; no file is created.
        val path = "/sdcard/Movies/$name.mp4"
        val source = DataSource.toDataSource(path)
        addMetadata(source, METADATA_KEY_DURATION, durationMs.toString())
        addMetadata(source, METADATA_KEY_VIDEO_WIDTH, width.toString())
        addMetadata(source, METADATA_KEY_VIDEO_HEIGHT, height.toString())
        addMetadata(source, METADATA_KEY_VIDEO_ROTATION, "0")
        // Frames exist only at multiples of everyMs, e.g. 0, 250, …, 10000 for 10 s at 250 ms, and
        // only at the thumbnail size.
        for (ms in 0..durationMs step everyMs) {
            val bitmap = Bitmap.createBitmap(thumbWidth, thumbHeight, Bitmap.Config.ARGB_8888)
            // The retriever takes frame times in microseconds, hence ms * 1000.
            addScaledFrame(source, ms * 1000, thumbWidth, thumbHeight, bitmap)
        }
        return path
    }

    private fun load(count: Int, step: Int) {
        viewModel.loadNewFrames(count, step)
        ShadowLooper.idleMainLooper()
    }

    private fun shownTimes() = viewModel.frames.value!!.map { it.timestamp }

    @Test
    fun stripShowsOneFramePerStepAtItsTime() {
        viewModel.videoPath = recording("portrait", 10_000, 1080, 1920, 80, 142, 250)
        // Called directly rather than through load, so progress can be checked before the looper
        // delivers the result.
        viewModel.loadNewFrames(10, 0)
        assertTrue(viewModel.showProgress.get())
        ShadowLooper.idleMainLooper()

        // Ten frames over 10 s gives one per 1000 ms: eleven times from 0 to 10000.
        assertEquals((0L..10_000L step 1000).toList(), shownTimes())
        assertFalse(viewModel.showProgress.get())
    }

    @Test
    fun zoomInAddsMidpointsAndZoomOutRestoresTheKeptStep() {
        viewModel.videoPath = recording("zoom", 10_000, 1080, 1920, 80, 142, 250)
        load(10, 0)
        // Step 1 halves the spacing to 500 ms, adding the midpoints.
        load(11, 1)
        assertEquals((0L..10_000L step 500).toList(), shownTimes())

        // Going back to step 0 restores the 1000 ms strip. Step 1 is still kept, while step 2 was
        // never loaded and returns false.
        assertTrue(viewModel.loadFramesAtStep(0))
        ShadowLooper.idleMainLooper()
        assertEquals((0L..10_000L step 1000).toList(), shownTimes())

        assertTrue(viewModel.loadFramesAtStep(1))
        ShadowLooper.idleMainLooper()
        assertEquals((0L..10_000L step 500).toList(), shownTimes())
        assertFalse(viewModel.loadFramesAtStep(2))
    }

    @Test
    fun aClipThatCantBeReadEndsTheProgressWithoutAnError() {
        val errors = mutableListOf<Throwable>()
        // Collects errors Rx could not deliver; an empty list shows the failure was handled within
        // the stream.
        RxJavaPlugins.setErrorHandler { errors += it }
        viewModel.videoPath = "/sdcard/Movies/gone.mp4"
        load(10, 0)

        assertEquals(emptyList<Throwable>(), errors)
        assertFalse(viewModel.showProgress.get())
    }

    @Test
    fun shortLandscapeClipGetsUnstretchedFrames() {
        // Frames exist only at the landscape 142x80 size, every 500 ms of a 1.5 s clip; the strip
        // must show the first and last times.
        viewModel.videoPath = recording("short", 1_500, 1920, 1080, 142, 80, 500)
        load(10, 0)
        assertEquals(listOf(0L, 1_500L), shownTimes())
    }
}
