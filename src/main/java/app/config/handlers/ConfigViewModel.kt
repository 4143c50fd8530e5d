/*
 * Holds the state of a tabbed broadcast setup screen: each tab index picks one BroadcastConfig in
 * tabItems, and currentItem returns the entry for the selected tab. Clicks become OneShotEvent
 * values on private LiveData exposed read-only, while the text watchers edit currentItem and
 * re-post it through selectedItemData. tabItems needs an entry for every tab index before
 * selectTab or the row handlers run, since both index it directly.
 */
package app.config.handlers

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.common.Game
import app.twitch.contract.ChannelListSource
import app.twitch.contract.ChannelSource
import app.twitch.contract.SettingsStore
import app.twitch.contract.StreamRepository
import app.settings.option.OptionSet
import app.ui.sheet.OneShotEvent
import app.shield.result.ShieldResult
import com.lanmetec.mobistream.ui.watermark.entities.Watermark
import kotlinx.coroutines.launch

/**
 * gameSource and cacheSource are read by loadGames and startBroadcast, extension functions outside
 * the class, so they cannot be private.
 */
class ConfigViewModel constructor(

    internal val gameSource: ChannelListSource,
    internal val overlaysSource: StreamRepository,
    internal val cacheSource: SettingsStore,
    internal val settingsSource: ChannelSource,

    app: Application

) : AndroidViewModel(app) {

    /**
     * Filled once by loadGames; until then onGameClick posts an empty list.
     */
    internal val games = mutableListOf<Game>()
    /**
     * Entries may be null, and then the row handlers and onStartClick post nothing for that tab.
     */
    internal var tabItems = arrayListOf<BroadcastConfig?>()

    @JvmField
    val selectedTabData = MutableLiveData(0)
    val selectedTab: LiveData<Int> = selectedTabData

    @JvmField
    val enabledData = MutableLiveData(false)
    val enabled: LiveData<Boolean> = enabledData

    @JvmField
    val selectedItemData = MutableLiveData<BroadcastConfig>()
    val selectedItem: LiveData<BroadcastConfig> = selectedItemData

    private val gamesResultData =
        MutableLiveData<OneShotEvent<List<Game>>>()
    val gamesResult: LiveData<OneShotEvent<List<Game>>> = gamesResultData

    private val settingsResultData =
        MutableLiveData<OneShotEvent<List<OptionSet>>>()
    val settingsResult: LiveData<OneShotEvent<List<OptionSet>>> = settingsResultData

    private val overlayResultData =
        MutableLiveData<OneShotEvent<Int>>()
    val overlayResult: LiveData<OneShotEvent<Int>> = overlayResultData

    private val shieldResultData =
        MutableLiveData<OneShotEvent<ShieldResult>>()
    val shieldResult: LiveData<OneShotEvent<ShieldResult>> = shieldResultData

    private val watermarkResultData =
        MutableLiveData<OneShotEvent<Watermark>>()
    val watermarkResult: LiveData<OneShotEvent<Watermark>> = watermarkResultData

    private val toggleResultData =
        MutableLiveData<OneShotEvent<Pair<BroadcastConfig, Boolean>>>()
    val toggleResult: LiveData<OneShotEvent<Pair<BroadcastConfig, Boolean>>> = toggleResultData

    @JvmField
    val itemResultData =
        MutableLiveData<OneShotEvent<BroadcastConfig>>()
    val itemResult: LiveData<OneShotEvent<BroadcastConfig>> = itemResultData

    private val doneResultData =
        MutableLiveData<OneShotEvent<Unit>>()
    val doneResult: LiveData<OneShotEvent<Unit>> = doneResultData

    /**
     * Null until setConfirmed runs, and selectTab lets tab 2 open then, since only an explicit
     * false blocks it.
     */
    @JvmField
    val confirmedData = MutableLiveData<Boolean>()
    val confirmed: LiveData<Boolean> = confirmedData

    private val resetResultData =
        MutableLiveData<OneShotEvent<Unit>>()
    val resetResult: LiveData<OneShotEvent<Unit>> = resetResultData

    /**
     * A null tab value reads as 0, and an index past the end of tabItems throws; after
     * selectTab(1) this returns tabItems[1].
     */
    val currentItem get() = tabItems[selectedTabData.value ?: 0]

    /**
     * Posts the same pair onStartClick posts on tab 2; the return inside also exits emitToggle
     * itself, as also is inline.
     */
    fun emitToggle() {
        selectedItemData.value?.also {
            if (selectedTab.value != 2) { return }
            toggleResultData.value =  OneShotEvent(it to true)
        }
    }

    fun selectTab(index: Int) {
        // Tab 2 may only be opened once it has been confirmed; otherwise stay and ask for a reset
        if (index == 2 && confirmed.value == false) {
            // LiveData notifies observers on every setValue, so the unchanged index is still
            // reported back.
            selectedTabData.value = selectedTab.value
            resetResultData.value = OneShotEvent(Unit)
            return
        }
        selectedTabData.value = index
        // An index beyond tabItems throws here, after the tab value has already changed.
        selectedItemData.value = tabItems[index]
    }

    fun setConfirmed(confirmed: Boolean) {
        confirmedData.value = confirmed
    }

    // The screen's taps: each posts the event whose handler ConfigActivity observes.

    /** The game field: the game list (ShowGameListDialog). */
    fun onGameClick() {
        gamesResultData.value = OneShotEvent(games)
    }

    /** The settings row: the tab's option sets (OpenSettingsHandler). */
    fun onSettingsClick() {
        // The copy gives observers a separate list object, though the option sets in it are
        // shared.
        currentItem?.let { settingsResultData.value = OneShotEvent(ArrayList(it.settings)) }
    }

    /** The overlay row: the tab's overlay position (OpenOverlayHandler). */
    fun onOverlayClick() {
        currentItem?.let { overlayResultData.value = OneShotEvent(it.overlay.id) }
    }

    /** The shield row: the tab's shield images (OpenShieldHandler). */
    fun onShieldClick() {
        currentItem?.let { shieldResultData.value = OneShotEvent(it.shield) }
    }

    /** The watermark row: the tab's watermark (WatermarkEditorLauncher). */
    fun onWatermarkClick() {
        currentItem?.let { watermarkResultData.value = OneShotEvent(it.watermark) }
    }

    /** The toolbar's back button (FinishActivityHandler). */
    fun onBackClick() {
        doneResultData.value = OneShotEvent(Unit)
    }

    /**
     * The start button: saves the tab's config, then tab 1 opens the camera (OpenCameraHandler)
     * and tabs 0 and 2 the broadcast, tab 2 with the face camera (StartBroadcastHandler).
     */
    fun onStartClick() {
        val item = currentItem ?: return
        // Not awaited: the event below may reach observers before saveChannel finishes.
        viewModelScope.launch { startBroadcast(item) }
        // A null tab value takes the else branch and pairs the item with false, as tab 0 does.
        when (selectedTab.value) {
            1 -> itemResultData.value = OneShotEvent(item)
            else -> toggleResultData.value = OneShotEvent(item to (selectedTab.value == 2))
        }
    }

}
