/*
 * Holds the info screen's state, each value as a mutable holder plus a read-only LiveData view of
 * that same object, so the screen observes while writers such as FetchInfoCoroutine set values.
 * The repository is public so that helper can reach it.
 */
package app.info.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.twitch.contract.UserIdentityProvider
import app.ui.sheet.OneShotEvent
import com.lanmetec.mobistream.ui.info.InfoActivity

/**
 * Détails du modèle de vue de l'activité infos.
 */

class InfoViewModel(infoRepository: UserIdentityProvider) : ViewModel() {

    val repository = infoRepository

    @JvmField
    val mutableTitleRes = MutableLiveData<Int>()
    @JvmField
    val titleRes: LiveData<Int> = mutableTitleRes
    @JvmField
    val mutableInfo = MutableLiveData<String>()
    @JvmField
    val info: LiveData<String> = mutableInfo
    @JvmField
    val mutableResult = MutableLiveData<OneShotEvent<Unit>>()
    @JvmField
    val result: LiveData<OneShotEvent<Unit>> = mutableResult
    @JvmField
    val mutableLoading = MutableLiveData<Boolean>()
    @JvmField
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * Builds a fresh FetchInfoCoroutine on each call; the caller supplies the coroutine scope.
     */
    suspend fun fetchInfo(page: InfoActivity.InfoPage) = FetchInfoCoroutine(this, page).fetch()
}
