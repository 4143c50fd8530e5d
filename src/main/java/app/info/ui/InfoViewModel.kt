package app.info.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.twitch.contract.UserIdentityProvider
import app.ui.sheet.OneShotEvent

/**
 * Détails du modèle de vue de l'activité infos.
 */

class InfoViewModel(infoRepository: UserIdentityProvider) : ViewModel() {

    val repository = infoRepository

    /**
     * The mutable fields are public for the helper classes, and observers should use the read-only
     * LiveData paired below each one.
     */
    val mutableCount = MutableLiveData<Int>()
    val count: LiveData<Int> = mutableCount
    val mutableInfo = MutableLiveData<String>()
    val info: LiveData<String> = mutableInfo
    val mutableResult = MutableLiveData<OneShotEvent<Unit>>()
    val result: LiveData<OneShotEvent<Unit>> = mutableResult
    val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading
}
