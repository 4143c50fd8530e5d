/*
 * A Robolectric test plays a generated recording in MediaActivity, checking its title, its
 * thumbnail strip, seeking by scrolling, and closing. recording() writes a WAV file that the
 * player can decode and registers matching metadata and frames with the shadow media retriever for
 * the same path. The RxJava io scheduler is routed to trampoline for each test and reset
 * afterward, together with stopping Koin. The test starts the screen through MediaActivity.start,
 * builds the activity from the captured intent, pauses playback, waits for the duration, then
 * scrolls the strip and checks the seek position.
 */
package com.lanmetec.mobistream.ui.media

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.timeline.scrub.TimelinePresenter
import app.ui.binding.MovieDetailBaseBinding
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata
import org.robolectric.shadows.ShadowMediaMetadataRetriever.addScaledFrame
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MediaActivityTest {

    @Before
    fun setUp() {
        // Trampoline runs io work at once on the subscribing thread, so work scheduled on io needs
        // no background thread in this test.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
    }

    /** A 10 s recording: the player reads it (PCM sound), the host gives its metadata and frames. */
    private fun recording(): File {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "Record_1.mp4")
        // At 8000 samples a second and 2 bytes per 16-bit mono sample, 10 s is 8000 × 2 × 10 =
        // 160000 bytes of sound.
        val rate = 8000
        val size = rate * 2 * 10
        // A 44-byte header followed by the sample bytes; RIFF fields are little-endian, and
        // samples left at zero give silence.
        val wav = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN)
        // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus 160000,
        // giving 160036.
        wav.put("RIFF".toByteArray()).putInt(36 + size).put("WAVE".toByteArray())
        // Fmt chunk of 16 bytes: format 1 (PCM), one channel, 8000 Hz, 16000 bytes a second,
        // 2-byte frames of 16 bits.
        wav.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2)
                .putShort(2).putShort(16)
        wav.put("data".toByteArray()).putInt(size)
        file.writeBytes(wav.array())

        // The shadow retriever keys its data by source, so the same path the activity opens gets
        // this metadata and these frames.
        val source = DataSource.toDataSource(file.path)
        addMetadata(source, METADATA_KEY_DURATION, "10000")
        addMetadata(source, METADATA_KEY_VIDEO_WIDTH, "1080")
        addMetadata(source, METADATA_KEY_VIDEO_HEIGHT, "1920")
        addMetadata(source, METADATA_KEY_VIDEO_ROTATION, "0")
        // Frames at 0, 1000 … 10000 ms make 11 entries, given in microseconds, which is why the
        // strip is expected to have 11 items.
        for (ms in 0L..10_000L step 1000) {
            addScaledFrame(source, ms * 1000, 80, 142, Bitmap.createBitmap(80, 142, Bitmap.Config.ARGB_8888))
        }
        return file
    }

    @Test
    fun recordingShowsItsStripScrollingSeeksAndBackFinishes() {
        val video = recording()
        val feed = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MediaActivity.start(feed, "Record 1", video.path)
        val started = shadowOf(feed).nextStartedActivityForResult
        // The screen is started for a result with request code 8802.
        assertEquals(8802, started.requestCode)

        // It starts playing; the position loop reposts itself at once, so the test pauses with the
        // play button before the main looper runs.
        val controller = Robolectric.buildActivity(MediaActivity::class.java, started.intent).create().start().resume()
        val activity = controller.get()
        val binding = DataBindingUtil.getBinding<MovieDetailBaseBinding>(
                activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // The play button is pressed before the main looper runs at all, so playback is paused
        // before the repost loop starts.
        binding.btnPlay.performClick()
        controller.visible()

        // The presenter sits in a private field, read by reflection to reach its player.
        val presenter = MediaActivity::class.java.getDeclaredField("actions")
                .apply { isAccessible = true }.get(activity) as TimelinePresenter
        val mainLooper = shadowOf(Looper.getMainLooper())
        // Up to 300 rounds of a 10 ms sleep plus an idle, about 3 s, for the player to prepare and
        // report a duration.
        for (i in 0 until 300) {
            if (presenter.player.duration > 0) break
            Thread.sleep(10)
            mainLooper.idle()
        }
        val duration = presenter.player.duration
        // The player reads the 10 s of PCM, so anything above 9 s shows the file was decoded.
        assertTrue(duration > 9_000L)
        assertEquals("Record 1", binding.actionBarInclude.titleView.text.toString())
        assertEquals(11, binding.recyclerView.adapter!!.itemCount)

        val strip: RecyclerView = binding.recyclerView
        // Scrolls by a third of the scrollable width; the position is the scrolled fraction of the
        // duration, so with a 10000 ms duration exactly a third gives 3333 ms.
        strip.smoothScrollBy((strip.computeHorizontalScrollRange() - strip.computeHorizontalScrollExtent()) / 3, 0)
        mainLooper.idleFor(Duration.ofSeconds(2))
        val position = strip.computeHorizontalScrollOffset() * duration /
                (strip.computeHorizontalScrollRange() - strip.computeHorizontalScrollExtent())
        assertTrue(position > 0)
        assertEquals(position, presenter.player.currentPosition)
        // The time label must show the same position that the player sought to, formatted by the
        // presenter.
        assertEquals(TimelinePresenter.formatTime(position), binding.timeText.text.toString())

        binding.actionBarInclude.leftIconView.performClick()
        mainLooper.idle()
        assertTrue(activity.isFinishing)
        // The rest of the lifecycle is run so the activity releases what it holds before the next
        // test.
        controller.pause().stop().destroy()
    }
}
