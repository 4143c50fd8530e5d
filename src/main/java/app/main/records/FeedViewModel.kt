/*
 * Holds the records feed for the screen. loadData fetches records from the repository, and
 * submitFeed interleaves the native ads currently held and publishes the result through items.
 * loadNativeAds then requests a fresh batch, and its arrival resubmits the same records with the
 * new ads. Play and share requests leave as one-shot events, and loadState fires when the record
 * count changes. Ads stay in nativeAds until they are replaced or the view model is cleared, and
 * each ad is destroyed at that point.
 */
package app.main.records

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.Resource
import app.twitch.contract.RecordRepository
import app.ui.sheet.OneShotEvent
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.NativeAdOptions
import com.lanmetec.mobistream.model.entities.Record
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import kotlin.math.min
import screenrecorder.screenmirroring.R

class FeedViewModel(val context: Application, private val recordsRepository: RecordRepository) : ViewModel() {

    @JvmField
    val mutableItems = MutableLiveData<List<Any>>()
    val items: LiveData<List<Any>> = mutableItems

    @JvmField
    val mutableIsEmpty = MutableLiveData<Boolean>()
    val isEmpty: LiveData<Boolean> = mutableIsEmpty

    @JvmField
    val mutablePlayEvent = MutableLiveData<OneShotEvent<Record>>()
    val playEvent: LiveData<OneShotEvent<Record>> = mutablePlayEvent

    @JvmField
    val mutableShareEvent = MutableLiveData<OneShotEvent<String>>()
    val shareEvent: LiveData<OneShotEvent<String>> = mutableShareEvent

    private val mutableLoadState = MutableLiveData<OneShotEvent<Unit>>()
    val loadState: LiveData<OneShotEvent<Unit>> = mutableLoadState

    /**
     * Ads currently placed in the feed; submitFeed reads it, and only onAdsLoaded and onCleared
     * change it.
     */
    private val nativeAds = arrayListOf<UnifiedNativeAd>()

    /**
     * Nothing in this class sets this; ads are inserted and requested only while it holds true.
     */
    val isAdsEnabled = MutableLiveData<Boolean>()
    val adsEnabled: LiveData<Boolean> = isAdsEnabled


    fun loadData() {
        viewModelScope.launch {
            val result = recordsRepository.getRecords()
            if (result is Resource.Success) {
                // Null on the first load, so the comparison below always fires loadState then;
                // later it fires only when the number of records changed, e.g. after a delete.
                val itemCount = items.value?.filterIsInstance<Record>()?.size
                if (itemCount != result.data.size) {
                    mutableLoadState.value = OneShotEvent(Unit)
                }
                val recordsCopy = result.data.toList()
                // The records are shown at once with the ads already held; the ad request below
                // then resubmits them with a new batch.
                submitFeed(recordsCopy)
                mutableIsEmpty.value = recordsCopy.isEmpty()
                // Two records per ad, at most five: 7 records give 3 ads, 12 give 5, and 1 gives
                // 0.
                val adCount = min((recordsCopy.size / 2), 5)
                if (adsEnabled.value == true) {
                    withContext(Dispatchers.Main) { loadNativeAds(adCount, recordsCopy) }
                }
            }
        }
    }


    fun submitFeed(records: List<Record>) {
        val feedItems = ArrayList<Any>(records)
        val adCount = min((records.size / 2), 5)
        if (adsEnabled.value == true) {
            // Ad i goes to index i*3+1 of the growing list, so each ad is followed by two records.
            // With 7 records and 3 ads the order is r0, A0, r1, r2, A1, r3, r4, A2, r5, r6. Since
            // i < records.size/2, the index never passes the end of the list.
            nativeAds.forEachIndexed { index, ad ->
                if (index < adCount) feedItems.add(index * 3 + 1, ad) // start adding from position 1
            }
        }
        // postValue lets this run from the ad callbacks as well as from the coroutine.
        mutableItems.postValue(feedItems)
    }


    private fun loadNativeAds(adCount: Int, records: List<Record>) {
        val newNativeAdList = ArrayList<UnifiedNativeAd>()
        // Shared with NativeAdLoadListener, so successful loads and counted failures add up toward
        // adCount.
        val adsLoaded = Ref.IntRef()

        fun onAdsLoaded(newNativeAds: List<UnifiedNativeAd>) {
            // destroy old ads
            for (ad in nativeAds) {
                // Old ads are destroyed before they are dropped from nativeAds.
                ad.destroy()
            }
            // clear and add new elements
            nativeAds.clear()
            nativeAds.addAll(newNativeAds)
            submitFeed(records)
        }

        val adLoader = AdLoader.Builder(context, context.getString(R.string.advert_native_id))
            .forUnifiedNativeAd { ad ->
                newNativeAdList.add(ad)
                adsLoaded.element++

                if (adsLoaded.element >= adCount) {
                    onAdsLoaded(newNativeAdList)
                }
            }
            .withAdListener(NativeAdLoadListener(::onAdsLoaded, newNativeAdList, adsLoaded, adCount))
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    // Methods in the NativeAdOptions.Builder class can be
                    // used here to specify individual options settings.
                    .setReturnUrlsForImageAssets(true)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT)
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_SQUARE)
                    .build()
            )
            .build()

        // With adCount 0 no request is made, but onAdsLoaded still destroys the held ads and
        // resubmits the records without any.
        if (adCount > 0) adLoader.loadAds(AdRequest.Builder().build(), adCount)
        else onAdsLoaded(emptyList())
    }


    override fun onCleared() {
        nativeAds.forEach { it.destroy() }
        super.onCleared()
    }


    fun delete(record: Record) = viewModelScope.launch {
        // Only removes the record through the repository; items changes on the next loadData.
        recordsRepository.deleteRecord(record)
    }


    companion object {
        const val DEFAULT_COUNT = 0
    }

}
