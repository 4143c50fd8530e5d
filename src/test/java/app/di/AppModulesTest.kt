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
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The app's own Koin modules, as BaseApplication starts them, build every view model that a screen asks for. */
@RunWith(RobolectricTestRunner::class)
class AppModulesTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun everyViewModelAndTheUrlManagerResolve() {
        val koin = GlobalContext.get()
        listOf(ChannelListViewModel::class, FeedViewModel::class, ConfigViewModel::class, SettingsViewModel::class,
            OverlayViewModel::class, ShieldViewModel::class, DetailViewModel::class, PremiumViewModel::class,
            InfoViewModel::class, CameraViewModel::class, WatermarkViewModel::class, LiveViewModel::class,
            SingYtViewModel::class, UrlManager::class
        ).forEach { assertNotNull(it.simpleName, koin.get<Any>(it)) }
    }
}
