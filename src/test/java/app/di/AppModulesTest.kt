/*
 * Runs under Robolectric with no @Config application, so BaseApplication starts its Koin graph
 * before each test and stopKoin tears it down after. One test resolves each listed view model and
 * UrlManager from the global context. The other saves two records, closes the record store,
 * restarts the app and reads the records back through the fresh graph.
 */
package app.di

import app.camera.callbacks.CameraViewModel
import app.config.handlers.ConfigViewModel
import app.frames.DetailViewModel
import app.info.ui.InfoViewModel
import app.live.LiveViewModel
import app.main.ChannelListViewModel
import app.main.offer.PremiumViewModel
import app.main.records.FeedViewModel
import app.overlay.tasks.OverlayViewModel
import app.settings.listeners.SettingsViewModel
import app.shield.ShieldViewModel
import app.ui.notify.UrlManager
import app.ui.singin.dialogs.WatermarkViewModel
import app.ui.singin.listeners.SingYtViewModel
import app.data.Resource
import app.twitch.contract.RecordRepository
import com.lanmetec.mobistream.BaseApplication
import com.lanmetec.mobistream.assumeRecordStoreLoads
import com.lanmetec.mobistream.model.entities.Record
import io.objectbox.BoxStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The app's own Koin modules, as BaseApplication starts them, build every view model that a screen asks for. */
@RunWith(RobolectricTestRunner::class)
class AppModulesTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun everyViewModelAndTheUrlManagerResolve() {
        // the feed's view model opens the record store
        assumeRecordStoreLoads()
        val koin = GlobalContext.get()
        listOf(ChannelListViewModel::class, FeedViewModel::class, ConfigViewModel::class, SettingsViewModel::class,
            OverlayViewModel::class, ShieldViewModel::class, DetailViewModel::class, PremiumViewModel::class,
            InfoViewModel::class, CameraViewModel::class, WatermarkViewModel::class, LiveViewModel::class,
            SingYtViewModel::class, UrlManager::class
        ).forEach { assertNotNull(it.simpleName, koin.get<Any>(it)) }
    }

    @Test
    fun recordsSavedInOneStartOfTheAppAreListedAtTheNext() = runBlocking {
        assumeRecordStoreLoads()
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        // Real empty files are created, since getRecords lists only records whose file exists.
        val paths = listOf("mobi_1.mp4", "mobi_2.mp4").map { File(app.filesDir, it).apply { createNewFile() }.path }
        // Both saves go through the repository of the first graph.
        paths.forEach { GlobalContext.get().get<RecordRepository>().saveRecord(Record(title = it, path = it)) }
        // the app is closed, and its store with it
        GlobalContext.get().get<BoxStore>().close()
        stopKoin()

        // onCreate starts Koin again, and the new graph opens the store from what was written to
        // disk.
        app.onCreate()
        val records = (GlobalContext.get().get<RecordRepository>().getRecords() as Resource.Success).data
        // Same paths, in save order.
        assertEquals(paths, records.map { it.path })
    }
}
