/*
 * Stores recordings as ObjectBox Record entries, each tied to a file at its path. getRecords drops
 * entries whose file is gone, both from its result and from the box. saveRecord puts a record, and
 * deleteRecord removes the file and then the entry. Every box access runs inside withContext on
 * the inherited dispatcher.
 */
package app.repository

import app.data.Resource
import app.twitch.contract.RecordRepository
import com.lanmetec.mobistream.model.entities.Record
import io.objectbox.Box
import io.objectbox.BoxStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class DefaultRecordsRepository constructor(val store: BoxStore) : BaseRepository(), RecordRepository {

    /**
     * A getter, so the box is looked up from the store on each access rather than held in a field.
     */
    private val recordBox: Box<Record> get() = store.boxFor(Record::class.java)

    override suspend fun getRecords(): Resource<List<Record>> = withContext(dispatcher) {
        return@withContext try {
            val records = recordBox.all
            val deletedList = ArrayList<Record>()
            // Drop records whose file no longer exists on disk
            val iterator = records.iterator()
            while (iterator.hasNext()) {
                val record = iterator.next()
                if (!File(record.path).exists()) {
                    deletedList.add(record)
                    iterator.remove()
                }
            }

            // Runs as a child of the withContext scope, so withContext waits for this removal to
            // finish before it returns.
            launch {
                recordBox.remove(deletedList)
            }

            Resource.Success(records)

        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    override suspend fun saveRecord(record: Record) {
        withContext(dispatcher) {
            recordBox.put(record)
        }
    }

    override suspend fun deleteRecord(record: Record) = withContext(dispatcher) {
        // With no slash, lastIndexOf gives -1, so the whole path is taken as the name.
        val fileName = record.path.substring(record.path.lastIndexOf("/") + 1)
        val file = File(record.path)

        // Only files created by the app itself are removed from disk
        if (file.exists() && fileName.startsWith("mobi_")) {
            file.delete()
        }

        // An id of 0 means the record was never put into the box, so there is no entry to remove.
        if (record.id != 0L)
            recordBox.remove(record)

        // Makes the block, and so the method, return Unit instead of the value of the if.
        Unit
    }
}
