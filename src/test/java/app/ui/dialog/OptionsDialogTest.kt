/*
 * Shows OptionsDialog over a set-up activity, taps one icon, and checks which option number
 * reached the callback and that the dialog closed.
 */
package app.ui.dialog

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screenrecorder.screenmirroring.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OptionsDialogTest {

    @After
    fun tearDown() = stopKoin()


    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Each call builds a fresh dialog and list; the 500 ms idle lets work posted or delayed after
     * the click run before the checks.
     */
    private fun chosenAfterTapping(viewId: Int): Pair<List<Int>, OptionsDialog> {
        val chosen = mutableListOf<Int>()
        val dialog = OptionsDialog(activity) { chosen += it }
        dialog.show()
        dialog.findViewById<View>(viewId).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return chosen to dialog
    }

    @Test
    fun liveRecordAndGalleryIconsRouteTheirOptionsAndClose() {
        // The icons map to options live 0, record 1 and gallery 2, each delivered exactly once.
        for ((viewId, option) in listOf(R.id.image_live to 0, R.id.image_record to 1, R.id.image_gallery to 2)) {
            val (chosen, dialog) = chosenAfterTapping(viewId)
            assertEquals(listOf(option), chosen)
            assertFalse(dialog.isShowing)
        }
    }

    @Test
    fun plusIconClosesWithoutChoosing() {
        // The plus icon leaves the list empty because the callback is never called.
        val (chosen, dialog) = chosenAfterTapping(R.id.image_plus)
        assertEquals(emptyList<Int>(), chosen)
        assertFalse(dialog.isShowing)
    }
}
