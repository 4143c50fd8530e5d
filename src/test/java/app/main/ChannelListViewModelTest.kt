package app.main

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.data.Resource
import app.twitch.contract.RecordRepository
import com.lanmetec.mobistream.model.entities.Record
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelListViewModelTest {

    private class ListRepository : RecordRepository {
        val records = mutableListOf<Record>()
        override suspend fun getRecords() = Resource.Success(records.toList())
        override suspend fun deleteRecord(record: Record) { records.remove(record) }
        override suspend fun saveRecord(record: Record) { records += record }
    }

    @Test
    fun importedVideoIsSavedAndTheFeedToldToReload() {
        val repository = ListRepository()
        val viewModel = ChannelListViewModel(repository)
        val record = Record(0, "clip", "/sdcard/clip.mp4", 1L, 0L, "/sdcard/clip.mp4")

        viewModel.viewModelScope.launch { viewModel.saveRecord(record) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        assertEquals(listOf(record), repository.records)
        assertNotNull(viewModel.messageEventData.value?.getContentIfNotHandled())
    }

    @Test
    fun tabHistoryKeepsEachTabOnceWithTheNewestFirst() {
        val viewModel = ChannelListViewModel(ListRepository())

        viewModel.selectTab(0)
        viewModel.selectTab(1)
        viewModel.selectTab(0)

        assertEquals(listOf(0, 1), viewModel.tabHistory.toList())
        assertEquals(0, viewModel.tabLiveData.value)
        assertEquals(0, viewModel.tabChangeEventData.value?.content)
    }
}
