/*
 * Adds each loaded native ad to a shared list and counts loads in a shared Ref.IntRef. When the
 * count reaches adCount, it passes the whole list to onResult.
 */
package app.main.records;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Batch ad load listener: collect ads, once all requests complete call onResult.
 */
public final class AdCollectListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final ArrayList ads;
    public final Ref.IntRef requestCompleted;
    public final int adCount;
    public final Function1 onResult;

    public AdCollectListener(ArrayList ads, Ref.IntRef requestCompleted, int adCount, Function1 onResult) {
        this.ads = ads;
        this.requestCompleted = requestCompleted;
        this.adCount = adCount;
        this.onResult = onResult;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        ArrayList collected = ads;
        Ref.IntRef counter = requestCompleted;
        int total = adCount;
        Function1 callback = onResult;
        collected.add(ad);
        counter.element++;
        // With adCount 3, the third load fires the callback. Because the check is >= rather than
        // ==, any further load fires it again with the same growing list.
        if (counter.element >= total) {
            callback.invoke(collected);
        }
    }
}
