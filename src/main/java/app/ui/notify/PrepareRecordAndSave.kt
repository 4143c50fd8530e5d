/*
 * Saves the record if the recording ran at least 3,000 ms and deletes it otherwise, so 2,999 ms
 * deletes and 3,000 ms saves.
 */
package app.ui.notify

import com.lanmetec.mobistream.model.entities.Record
import com.lanmetec.mobistream.services.RecordService

class PrepareRecordAndSave(
    val recordService: RecordService,
    val record: Record,
) {

    suspend operator fun invoke() {
        if (recordService.elapsedMillis >= 3_000) {
            recordService.recordRepository.value.saveRecord(record)
        } else recordService.recordRepository.value.deleteRecord(record)
    }
}
