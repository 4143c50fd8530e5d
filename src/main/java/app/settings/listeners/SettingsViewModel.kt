package app.settings.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.settings.option.OptionSet
import app.ui.sheet.OneShotEvent

class SettingsViewModel : ViewModel() {
    val settingsLive = MutableLiveData<ArrayList<OptionSet>>()
    val settings: LiveData<ArrayList<OptionSet>> = settingsLive
    /**
     * Each publishResult call posts a new event wrapping the current list.
     */
    val resultLive = MutableLiveData<OneShotEvent<ArrayList<OptionSet>>>()
    val result: LiveData<OneShotEvent<ArrayList<OptionSet>>> = resultLive
    val loadingLive = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingLive

    // The names the activity_settings binding reads: the option sets, and whether the ads are
    // hidden (the user has paid).
    @JvmField
    val items: LiveData<ArrayList<OptionSet>> = settingsLive
    @JvmField
    val hideAds: LiveData<Boolean> = loadingLive

    fun publishResult() {
        // With no settings loaded, nothing is published.
        val value = settings.value ?: return
        resultLive.value = OneShotEvent(value)
    }
}
