/*
 * Wires the app's objects into Koin modules: storage opens the ObjectBox store for records and
 * hands out preferences, network builds one Retrofit client per web API through webApi, and the
 * repository, presenter and view-model modules build their classes from those. Every get() is
 * resolved by its parameter type only when the object is first requested, so these modules work
 * only when loaded together and with an Android Context given to Koin. Only the store and the
 * ConfigStore are single shared instances; the rest are built on each injection, or once per
 * view-model owner.
 */
package app.di

import android.content.Context
import app.data.common.RecordEntityInfo
import app.twitch.contract.ChannelListSource
import app.twitch.contract.ChannelSource
import app.twitch.contract.ConfigStore
import app.twitch.contract.RecordRepository
import app.twitch.contract.RepositoryMarker
import app.twitch.contract.SettingsStore
import app.twitch.contract.StreamRepository
import app.twitch.contract.TwRepository
import app.twitch.contract.UserIdentityProvider
import app.data.api.BroadcastApi
import app.data.api.ChannelApi
import app.data.api.GamesApi
import app.data.api.UserInfoApi
import app.data.api.YouTubeApi
import app.repository.DefaultCacheRepository
import app.repository.DefaultGamesRepository
import app.repository.DefaultInfoRepository
import app.repository.DefaultOverlaysRepository
import app.repository.DefaultRecordsRepository
import app.repository.DefaultTwRepository
import app.repository.DefaultYtRepository
import app.repository.SettingsItemsFactory
import app.repository.StubRepository
import app.ui.notify.UrlManager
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
import app.ui.singin.listeners.SingYtViewModel
import app.ui.singin.dialogs.WatermarkViewModel
import io.objectbox.BoxStoreBuilder
import io.objectbox.ModelBuilder
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

val storageModule = module {

    // One BoxStore for the whole app, because single builds it on first use and returns the same
    // store to every later get().
    single {
        // ObjectBox model of the Record entity (property types: 6 = long, 9 = string; flags: 1 = id, 4 = not null)
        val model = ModelBuilder()
        model.lastEntityId(1, 5626413028025271703L)
        // Zero ids mean the model declares no indexes and no relations.
        model.lastIndexId(0, 0L)
        model.lastRelationId(0, 0L)
        val entity = model.entity("Record")
        // The last property id (6) and its uid equal those of duration, the highest property id,
        // even though path (5) is declared after it.
        entity.id(1, 5626413028025271703L).lastPropertyId(6, 7049154855687213723L)
        entity.property("id", 6).id(1, 3871362485361912857L).flags(1)
        entity.property("title", 9).id(2, 9084449379339045727L)
        entity.property("image", 9).id(3, 7060057910125719839L)
        entity.property("time", 6).id(4, 8021651837078029332L).flags(4)
        entity.property("duration", 6).id(6, 7049154855687213723L).flags(4)
        entity.property("path", 9).id(5, 826334400744534491L)
        entity.entityDone()
        val storeBuilder = BoxStoreBuilder(model.build())
        // Registers the entity info that maps Record objects to this model's properties.
        storeBuilder.entity(RecordEntityInfo.instance)
        // The Android context is needed before build() so the store can find its location on the
        // device.
        storeBuilder.androidContext(get<Context>()).build()
    }

    factory {
        // A fresh handle on each get(); the name is the same file that PreferenceManager's default
        // shared preferences use.
        get<Context>().getSharedPreferences("${get<Context>().packageName}_preferences",Context.MODE_PRIVATE)
    }
}

val networkModule = module {

    // Each of these is a factory, so every injection runs webApi again and builds a new
    // OkHttpClient and Retrofit instance.
    factory { webApi(get(), "http://203.0.113.10:6921", GamesApi::class.java, GsonConverterFactory.create()) }

    factory { webApi(get(), "https://api.twitch.tv/helix/", ChannelApi::class.java, GsonConverterFactory.create()) }

    factory { webApi(get(), "https://graph.facebook.com/", BroadcastApi::class.java, GsonConverterFactory.create()) }

    // The YouTube bodies are JSON already made into a String: scalars sends them as they are.
    factory {
        // Retrofit asks converters in the order they were added, so String bodies go to scalars
        // first and any other type falls through to Gson.
        webApi(get(), "https://www.googleapis.com/youtube/v3/", YouTubeApi::class.java,
            ScalarsConverterFactory.create(), GsonConverterFactory.create())
    }

    factory { webApi(get(), "https://www.googleapis.com/", UserInfoApi::class.java, GsonConverterFactory.create()) }
}

/** A web API's client for the address that the code names (or the local server that the setting gives). */
private fun <T> webApi(context: Context, named: String, api: Class<T>, vararg converters: Converter.Factory): T {
    // Each limit is 50 seconds; callTimeout bounds the whole call, including connecting, writing
    // and reading.
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(50, TimeUnit.SECONDS)
        .callTimeout(50, TimeUnit.SECONDS)
        .readTimeout(50, TimeUnit.SECONDS)
        .build()

    val retrofit = Retrofit.Builder()
        .baseUrl(LocalServer.url(context, named))
        .client(client)
    // Converter factories are added in the order the caller passed them.
    converters.forEach { retrofit.addConverterFactory(it) }
    return retrofit.build().create(api)
}

val repositoryModule = module {

    factory<RecordRepository> { DefaultRecordsRepository(get()) }

    factory<ChannelListSource> { DefaultGamesRepository(get(), get()) }

    factory<StreamRepository> { DefaultOverlaysRepository(get()) }

    factory<SettingsStore> { DefaultCacheRepository(get(), get()) }

    factory<UserIdentityProvider> { DefaultInfoRepository(get()) }

    factory<ChannelSource> { SettingsItemsFactory(get()) }

    // Unlike the other repositories, this one is built once, so every consumer of ConfigStore
    // shares the same instance.
    single<ConfigStore> { DefaultYtRepository(get(), get(), get(), get()) }

    factory<TwRepository> { DefaultTwRepository(get(), get(), get()) }

    factory<RepositoryMarker> { StubRepository(get()) }
}

val presenterModule = module {

    factory {
        // The Context is requested by its explicit type, while the other four arguments are
        // inferred from the constructor's parameter types.
        UrlManager(get<Context>(), get(), get(), get(), get())
    }
}

val viewModelModule = module {

    // viewModel keeps one instance per owner, so it survives configuration changes until that
    // owner is cleared.
    viewModel { ChannelListViewModel(get()) }

    viewModel { FeedViewModel(get(), get()) }

    viewModel { ConfigViewModel(get(), get(), get(), get(), get()) }

    viewModel { SettingsViewModel() }

    viewModel { OverlayViewModel(get()) }

    viewModel { ShieldViewModel() }

    viewModel { DetailViewModel(get()) }

    viewModel { PremiumViewModel(get()) }

    viewModel { InfoViewModel(get()) }

    viewModel { CameraViewModel(get(), get(), get(), get()) }

    viewModel { WatermarkViewModel() }

    viewModel { LiveViewModel(get(), get(), get()) }

    viewModel { SingYtViewModel(get()) }
}
