/*
 * Exposes premium state, the record-to-file flag and info-page events to a bound layout. The
 * premium and record-to-file LiveData can be changed only through setPremium and setRecordToFile.
 */
package app.main.offer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanmetec.mobistream.ui.info.InfoActivity
import app.twitch.contract.SettingsStore

class PremiumViewModel(@JvmField val settings: SettingsStore) : ViewModel() {

    private val mutablePremium = MutableLiveData<Boolean>()
    @JvmField
    val premiumEnabled: LiveData<Boolean> = mutablePremium

    private val mutableRecordToFile = MutableLiveData<Boolean>()
    @JvmField
    val saveChecked: LiveData<Boolean> = mutableRecordToFile

    @JvmField
    val infoPageEvent = MutableLiveData<app.ui.sheet.OneShotEvent<InfoActivity.InfoPage>>()
    val infoEvent: LiveData<app.ui.sheet.OneShotEvent<InfoActivity.InfoPage>>
        get() = infoPageEvent

    /**
     * This is not a separate setting: it is the store's record-to-file setting.
     */
    fun isRecordToFile(): Boolean {
        return settings.isRecordToFile()
    }

    /**
     * Updates only the observed value and does not write to settings. Because it assigns value
     * directly, it must run on the main thread.
     */
    fun setRecordToFile(state: Boolean) {
        mutableRecordToFile.value = state
    }

    fun setPremium(premium: Boolean) {
        mutablePremium.value = premium
    }
}
