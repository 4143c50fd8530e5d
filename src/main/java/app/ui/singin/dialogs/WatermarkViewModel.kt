/*
 * Keeps the edited watermark and the one-shot event streams as LiveData, exposing read-only views
 * of them. Going back posts a one-shot result with the current watermark, or a new default
 * Watermark() when none is set.
 */
package app.ui.singin.dialogs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.sheet.OneShotEvent
import com.lanmetec.mobistream.ui.watermark.entities.Watermark

class WatermarkViewModel : ViewModel() {
    val watermark = MutableLiveData<Watermark?>()
    val currentWatermark: LiveData<Watermark?> = watermark
    @JvmField
    val unitEvent = MutableLiveData<OneShotEvent<Unit>>()
    val unitEventData: LiveData<OneShotEvent<Unit>> = unitEvent
    private val resultEvent = MutableLiveData<OneShotEvent<Watermark>>()
    val resultEventData: LiveData<OneShotEvent<Watermark>> = resultEvent

    fun updateCorner(corner: Watermark.Corner) {
        // Reassigning the same mutated object makes observers fire; with no watermark the value
        // stays null.
        watermark.value = watermark.value.apply { this?.corner = corner }
    }

    fun onBackClicked() {
        resultEvent.postValue(OneShotEvent(currentWatermark.value ?: Watermark()))
    }

}
