package app.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.twitch.contract.RecordRepository
import app.ui.sheet.OneShotEvent
import java.util.ArrayDeque

class MainViewModel(val recordsRepository: RecordRepository) : ViewModel() {

    /**
     * tabIndex holds the current tab; tabChangeEvent fires once per selection.
     */
    val tabIndex = MutableLiveData<Int>()
    val tabIndexData: LiveData<Int>
        get() = tabIndex

    val tabChangeEvent = MutableLiveData<OneShotEvent<Int>>()
    val tabChangeEventData: LiveData<OneShotEvent<Int>>
        get() = tabChangeEvent

    val navigationEvent = MutableLiveData<OneShotEvent<Unit>>()
    val navigationEventData: LiveData<OneShotEvent<Unit>>
        get() = navigationEvent

    val messageEvent = MutableLiveData<OneShotEvent<Unit>>()
    val messageEventData: LiveData<OneShotEvent<Unit>>
        get() = messageEvent

    var tabHistory: ArrayDeque<Int> = ArrayDeque()

    private val updating = MutableLiveData<Boolean>()
    val updatingData: LiveData<Boolean>
        get() = updating

    fun selectTab(page: Int) {
        tabIndex.value = page
        tabChangeEvent.value = OneShotEvent(page)
        // Removing before pushing keeps each page once, newest at the head: history [1, 0] then
        // selectTab(0) gives [0, 1].
        tabHistory.remove(page)
        tabHistory.push(page)
    }
}
