/*
 * Checks FeedViewModel's items and isEmpty after loadData, with records served from an in-memory
 * list repository and the main looper idled so the load finishes. The ads flag is set before
 * loading. With ads enabled but no ad filled, the items equal the records alone.
 */
package app.main.records

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.data.Resource
import app.twitch.contract.RecordRepository
import com.lanmetec.mobistream.model.entities.Record
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedViewModelTest {

    @After
    fun tearDown() = stopKoin()


    private class ListRepository(val records: MutableList<Record>) : RecordRepository {
        // Returns a copy, so later changes to the list don't alter a result already handed out.
        override suspend fun getRecords() = Resource.Success(records.toList())
        override suspend fun deleteRecord(record: Record) { records.remove(record) }
        override suspend fun saveRecord(record: Record) { records += record }
    }

    private fun record(id: Long) = Record(id, "clip $id", "", id, 0L, "/sdcard/mobi_$id.mp4")

    private fun loaded(records: List<Record>, adsEnabled: Boolean): FeedViewModel {
        val viewModel = FeedViewModel(RuntimeEnvironment.getApplication(), ListRepository(records.toMutableList()))
        // Set before loadData so the load sees it.
        viewModel.isAdsEnabled.value = adsEnabled
        viewModel.loadData()
        // The load posts its results to the main looper; idling runs them before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun feedListsTheSavedRecords() {
        val records = (1L..4L).map(::record)

        val viewModel = loaded(records, adsEnabled = false)

        assertEquals(records, viewModel.items.value)
        assertFalse(viewModel.isEmpty.value!!)
    }

    @Test
    fun freeUserWithNoAdFilledSeesTheRecordsOnly() {
        val records = (1L..6L).map(::record)

        val viewModel = loaded(records, adsEnabled = true)

        assertEquals(records, viewModel.items.value)
    }

    @Test
    fun noRecordsMarkTheFeedEmpty() {
        val viewModel = loaded(emptyList(), adsEnabled = false)

        assertTrue(viewModel.isEmpty.value!!)
        assertEquals(emptyList<Any>(), viewModel.items.value)
    }
}
