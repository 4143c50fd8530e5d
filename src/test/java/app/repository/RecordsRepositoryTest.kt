/*
 * Tests DefaultRecordsRepository over an ObjectBox store built by hand from a model holding the
 * Record entity with six properties. Each test first checks that the store can load, then saves
 * records whose paths point into a temporary folder. Listing drops records whose file is missing,
 * removing them from the box too. Deleting removes the row, but deletes the file from disk only
 * for the mobi_ recording, not for a differently named one.
 */
package app.repository

import android.app.Application
import app.data.Resource
import app.data.common.RecordEntityInfo
import com.lanmetec.mobistream.model.entities.Record
import io.objectbox.BoxStore
import io.objectbox.BoxStoreBuilder
import io.objectbox.ModelBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.lanmetec.mobistream.assumeRecordStoreLoads
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecordsRepositoryTest {

    @get:Rule
    val folder = TemporaryFolder()

    /** The Record model of app.di.storageModule. */
    private fun store(): BoxStore {
        val model = ModelBuilder()
        // The last ids given must be the highest defined below: entity 1, and property 6 for
        // duration, even though path holds id 5.
        model.lastEntityId(1, 5626413028025271703L)
        val entity = model.entity("Record")
        entity.id(1, 5626413028025271703L).lastPropertyId(6, 7049154855687213723L)
        entity.property("id", 6).id(1, 3871362485361912857L).flags(1)
        entity.property("title", 9).id(2, 9084449379339045727L)
        entity.property("image", 9).id(3, 7060057910125719839L)
        entity.property("time", 6).id(4, 8021651837078029332L).flags(4)
        entity.property("duration", 6).id(6, 7049154855687213723L).flags(4)
        entity.property("path", 9).id(5, 826334400744534491L)
        entity.entityDone()
        val builder = BoxStoreBuilder(model.build())
        // Binds the generated entity info so boxFor(Record::class.java) and the repository can use
        // the entity.
        builder.entity(RecordEntityInfo.instance)
        return builder.androidContext(RuntimeEnvironment.getApplication()).build()
    }

    /**
     * Lazy, so nothing touches the store before setUp has run the load check.
     */
    private val store by lazy { store() }
    private val repository by lazy { DefaultRecordsRepository(store) }

    @Before
    fun setUp() = assumeRecordStoreLoads()

    @Test
    fun recordsAreSavedAndListedWithoutThoseWhoseFileIsGone() = runBlocking {
        val kept = folder.newFile("mobi_1.mp4").path
        // Only this record's path is a real file; the second one's is never created.
        repository.saveRecord(Record(title = "first", image = kept, time = 1L, duration = 3000L, path = kept))
        repository.saveRecord(Record(title = "gone", time = 2L, path = folder.root.path + "/mobi_2.mp4"))

        val records = (repository.getRecords() as Resource.Success).data

        assertEquals(listOf("first"), records.map { it.title })
        // The first saved record gets id 1, and every field comes back as saved.
        assertEquals(Record(1L, "first", kept, 1L, 3000L, kept), records[0])
        // Listing also removed the missing-file row from the box itself.
        assertEquals(listOf("first"), store.boxFor(Record::class.java).all.map { it.title })
    }

    @Test
    fun deletingRemovesTheRowAndOnlyTheAppsOwnFile() = runBlocking {
        val own = Record(title = "own", path = folder.newFile("mobi_3.mp4").path)
        val imported = Record(title = "imported", path = folder.newFile("holiday.mp4").path)
        repository.saveRecord(own)
        repository.saveRecord(imported)

        repository.deleteRecord(own)
        repository.deleteRecord(imported)

        // Own mobi_ file is deleted from disk, while the imported file is left in place though its
        // row is gone.
        assertFalse(java.io.File(own.path).exists())
        assertTrue(java.io.File(imported.path).exists())
        assertEquals(emptyList<Record>(), (repository.getRecords() as Resource.Success).data)
    }
}
