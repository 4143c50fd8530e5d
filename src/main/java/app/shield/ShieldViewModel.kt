/*
 * Holds image paths in a ShieldResult LiveData that updateImagePath edits and that refreshResult
 * posts as a one-shot event.
 */
package app.shield

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shield.result.ShieldResult
import app.ui.sheet.OneShotEvent

class ShieldViewModel : ViewModel() {

    val mutableResult = MutableLiveData<ShieldResult>()
    val result: LiveData<ShieldResult> = mutableResult

    private val resultEvent = MutableLiveData<OneShotEvent<ShieldResult>>()
    val resultEventLive: LiveData<OneShotEvent<ShieldResult>> = resultEvent

    @JvmField
    val imagePickRequest = MutableLiveData<OneShotEvent<Boolean>>()
    val imagePickRequestLive: LiveData<OneShotEvent<Boolean>> = imagePickRequest

    fun refreshResult() {
        // Posts an empty ShieldResult if none is set.
        resultEvent.postValue(OneShotEvent(result.value ?: ShieldResult()))
    }

    fun updateImagePath(isPortrait: Boolean, cachePath: String?) {
        // With no result set, the value stays null and the path is dropped.
        mutableResult.value = mutableResult.value?.apply {
            if (isPortrait) this.cachePath = cachePath else sourcePath = cachePath
        }
    }
}
