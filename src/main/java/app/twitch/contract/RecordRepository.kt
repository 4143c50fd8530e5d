/*
 * Declares suspend loading, deleting and saving of Record entities. Only loading returns a
 * Resource.
 */
package app.twitch.contract

import app.data.Resource
import com.lanmetec.mobistream.model.entities.Record

interface RecordRepository {
    suspend fun getRecords(): Resource<List<Record>>
    suspend fun deleteRecord(record: Record)
    suspend fun saveRecord(record: Record)
}
