package app.main

import app.ui.sheet.OneShotEvent
import com.lanmetec.mobistream.model.entities.Record
import kotlinx.coroutines.delay

class PrepareVideoResultAction(private var viewModel: ChannelListViewModel,
                               private var record: Record) {

    suspend fun perform() {
        viewModel.recordsRepository.saveRecord(record)
        // Pause between the save and the recordSavedEvent that makes the feed reload.
        delay(200)
        viewModel.recordSavedEvent.value = OneShotEvent(Unit)
    }
}
