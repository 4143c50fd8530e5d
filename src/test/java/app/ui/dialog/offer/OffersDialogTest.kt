/*
 * Shows OffersDialog in an OverlayActivity for a given offer index and reaches its ViewPager2 by
 * searching the view tree. It lays out the pager's RecyclerView so that page view holders exist,
 * then checks what the buttons do, how many pages there are and whether they advance.
 */
package app.ui.dialog.offer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lanmetec.mobistream.ui.base.widget.PageControl
import com.lanmetec.mobistream.ui.overlay.OverlayActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OffersDialogTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Counts onActionClick calls; JUnit makes a new instance for each test, so the count starts at
     * 0 every time.
     */
    private var actions = 0

    private fun show(index: Int): OffersDialog {
        // the overlay picker, one of the screens that offer it (the main screen's feed needs the record store)
        val activity = Robolectric.buildActivity(OverlayActivity::class.java).setup().get()
        val dialog = OffersDialog(index).also { it.onActionClick = { actions++ } }
        dialog.show(activity.supportFragmentManager, "OFFER_DIALOG")
        ShadowLooper.idleMainLooper()
        return dialog
    }

    /**
     * Searches depth-first, checking the view itself before its children, and returns null when no
     * view of the type is found.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? =
        if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

    private fun pager(dialog: OffersDialog) = find(dialog.requireView(), ViewPager2::class.java)!!

    private fun page(dialog: OffersDialog, position: Int): RecyclerView.ViewHolder {
        // ViewPager2's first child is its internal RecyclerView, and holders are only created once
        // it is measured and laid out, here at 1080 x 1920.
        val list = pager(dialog).getChildAt(0) as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!
    }

    @Test
    fun primaryButtonDismissesAndRunsTheCallersActionWhileCloseOnlyDismisses() {
        val dialog = show(0)
        (page(dialog, 0) as OfferAdapter.AnimationViewHolder).binding.imageRight.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isAdded)
        // Index 0's right image dismisses the dialog without running the action, so the count
        // stays 0.
        assertEquals(0, actions)

        val videoOffer = show(3)
        (page(videoOffer, 0) as OfferAdapter.VideoViewHolder).binding.buttonAction.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(videoOffer.isAdded)
        // Index 3's action button both dismisses the dialog and runs the action, taking the count
        // to 1.
        assertEquals(1, actions)
    }

    @Test
    fun oneOfferShowsAloneWhileTheCarouselAdvancesWithPageDots() {
        val single = show(2)
        assertEquals(1, pager(single).adapter!!.itemCount)
        // Five seconds pass with a single page, and the pager stays on page 0.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(0, pager(single).currentItem)

        val carousel = show(-1)
        // Index -1 gives five dots; after four seconds the pager has moved to page 1 or later.
        assertEquals(5, find(carousel.requireView(), PageControl::class.java)!!.indicatorContainer.childCount)
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertTrue(pager(carousel).currentItem >= 1)
    }
}
