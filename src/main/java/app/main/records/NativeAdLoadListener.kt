/*
 * Decides when a native ad batch is handed over after a failure. Invalid-request, no-fill and
 * network errors deliver the ads collected so far at once. Any other code counts as one finished
 * slot, and delivery happens once successes plus such failures reach adLimit.
 */
package app.main.records

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import kotlin.jvm.internal.Ref

class NativeAdLoadListener(
    private val onAdsLoaded: (List<UnifiedNativeAd>) -> Unit,
    private val nativeAds: ArrayList<UnifiedNativeAd>,
    private val loadedCount: Ref.IntRef,
    private val adLimit: Int
) : AdListener() {
    override fun onAdFailedToLoad(errorCode: Int) {
        when (errorCode) {
            AdRequest.ERROR_CODE_INVALID_REQUEST -> onAdsLoaded(nativeAds)
            AdRequest.ERROR_CODE_NO_FILL -> onAdsLoaded(nativeAds)
            AdRequest.ERROR_CODE_NETWORK_ERROR -> onAdsLoaded(nativeAds)
            else -> {
                loadedCount.element++
                if (loadedCount.element >= adLimit) onAdsLoaded(nativeAds)
            }
        }
    }
}
