/*
 * Keeps the state of a screen with tabs: the selected tab, a history of visited tabs, one-shot
 * events for tab changes, navigation, saved records and video picking, and a premium flag. Each
 * mutable LiveData is also published as a read-only LiveData that is the same object. Saving a
 * record is handed to PrepareVideoResultAction.
 */
package app.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.twitch.contract.RecordRepository
import app.ui.sheet.OneShotEvent
import com.lanmetec.mobistream.model.entities.Record
import java.util.ArrayDeque

class ChannelListViewModel(val recordsRepository: RecordRepository) : ViewModel() {

    /**
     * tabIndex holds the current tab; tabChangeEvent fires once per selection.
     */
    val tabIndex = MutableLiveData<Int>()
    /**
     * The same object as tabIndex, typed read-only and exposed to Java as a plain field.
     */
    @JvmField
    val tabLiveData: LiveData<Int> = tabIndex

    val tabChangeEvent = MutableLiveData<OneShotEvent<Int>>()
    val tabChangeEventData: LiveData<OneShotEvent<Int>>
        get() = tabChangeEvent

    val navigationEvent = MutableLiveData<OneShotEvent<Unit>>()
    val navigationEventData: LiveData<OneShotEvent<Unit>>
        get() = navigationEvent

    val recordSavedEvent = MutableLiveData<OneShotEvent<Unit>>()
    val recordSavedEventData: LiveData<OneShotEvent<Unit>>
        get() = recordSavedEvent

    val pickVideoEvent = MutableLiveData<OneShotEvent<Unit>>()

    /**
     * The most recent page sits at the head, since push adds at the front; it is a var, so callers
     * can swap in another deque.
     */
    var tabHistory: ArrayDeque<Int> = ArrayDeque()

    val premiumState = MutableLiveData<Boolean>()
    /**
     * The same object as premiumState, so values set on premiumState are what observers of
     * adVisibilityLiveData receive.
     */
    @JvmField
    val adVisibilityLiveData: LiveData<Boolean> = premiumState

    /**
     * setValue is used, so this must run on the main thread.
     */
    fun selectTab(page: Int) {
        tabIndex.value = page
        // A new event object is set on each call, so observers are notified even when the same
        // page is picked again.
        tabChangeEvent.value = OneShotEvent(page)
        // Removing before pushing keeps each page once, newest at the head: history [1, 0] then
        // selectTab(0) gives [0, 1].
        tabHistory.remove(page)
        tabHistory.push(page)
    }

    /**
     * Suspends until perform finishes and returns its result; the action is given this view model.
     */
    suspend fun saveRecord(record: Record) = PrepareVideoResultAction(this, record).perform()
}
