/*
 * Holds the overlay list, the premium state and one-shot events for the overlay screen. Items
 * arrive from the repository fetch, and each page selection calls updateOfferState, which decides
 * whether a purchase tap sends a purchase event or a navigate event.
 */
package app.overlay.tasks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.twitch.contract.StreamRepository
import app.ui.sheet.OneShotEvent
import app.overlay.model.OverlayItem

class OverlayViewModel(
    val overlaysRepository: StreamRepository
) : ViewModel() {
    private val mutablePremium = MutableLiveData<Boolean>()
    val premium:LiveData<Boolean>
        get() = mutablePremium

    var purchased = false

    val mutableItems = MutableLiveData<List<OverlayItem>>()
    val items: LiveData<List<OverlayItem>>
        get() = mutableItems

    val offerRequested = MutableLiveData<Boolean>()

    val mutableErrorEvent = MutableLiveData<OneShotEvent<Int>>()
    val errorEvent: LiveData<OneShotEvent<Int>>
        get() = mutableErrorEvent

    private val mutablePurchaseEvent = MutableLiveData<OneShotEvent<Pair<Boolean, Boolean>>>()
    val purchaseEvent: LiveData<OneShotEvent<Pair<Boolean, Boolean>>>
        get() = mutablePurchaseEvent

    val mutableNavigateEvent = MutableLiveData<OneShotEvent<Unit>>()
    val navigateEvent: LiveData<OneShotEvent<Unit>>
        get() = mutableNavigateEvent

    /**
     * The result is false only when the item at position is selected and premium is explicitly
     * false. A null premium or null items give true, so a selected item with premium false gives
     * false, and after setPremium(true) it gives true.
     */
    fun updateOfferState(position: Int) {
        offerRequested.value =
            if(items.value?.get(position)?.selected == true && mutablePremium.value == false)
                false
            else
                true
    }

    /**
     * With offer set, the purchase event fires only when the offer flag is true and otherwise
     * navigates; without offer, the event always carries false first.
     */
    fun onPurchaseRequested(offer:Boolean) {
        if(offer) {
            if(offerRequested.value == true)
                mutablePurchaseEvent.value = OneShotEvent(Pair(true, purchased))
            else
                mutableNavigateEvent.value = OneShotEvent(Unit)
        } else {
            mutablePurchaseEvent.value = OneShotEvent(Pair(false, purchased))
        }
    }

    /**
     * Only this method sets purchased, and it only ever sets it to true, so a later
     * setPremium(false) leaves purchased true.
     */
    fun setPremium(premium: Boolean) {
        if(premium)
            purchased = true
        this.mutablePremium.value = premium
        if (premium)
            offerRequested.value = true
    }

    companion object
}
