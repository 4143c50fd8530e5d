package app.overlay.tasks

import android.app.Application
import app.repository.DefaultOverlaysRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OverlayViewModelTest {

    /** The picker's view model with the 24 frames loaded, opened on position. */
    private fun picker(position: Int, premium: Boolean) =
        OverlayViewModel(DefaultOverlaysRepository(RuntimeEnvironment.getApplication())).apply {
            setPremium(premium)
            runBlocking { startOverlayCoroutine(this@apply, position) }
            assertEquals(24, items.value!!.size)
        }

    @Test
    fun freeFrameIsChosenAtOnce() {
        val picker = picker(4, premium = false)
        picker.onPurchaseRequested(true)
        assertEquals(Pair(true, false), picker.purchaseEvent.value!!.content)
        assertNull(picker.navigateEvent.value)
    }

    @Test
    fun frameAfterTheFifthAsksForTheOfferUntilBought() {
        val picker = picker(5, premium = false)
        picker.onPurchaseRequested(true)
        assertNotNull(picker.navigateEvent.value)
        assertNull(picker.purchaseEvent.value)

        picker.setPremium(true)
        picker.onPurchaseRequested(true)
        assertEquals(Pair(true, true), picker.purchaseEvent.value!!.content)
    }
}
