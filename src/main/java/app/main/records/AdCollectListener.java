package app.main.records;

import java.util.ArrayList;

/**
 * Batch ad load listener: collect ads, once all requests complete call onResult.
 */
public final class AdCollectListener implements e.h.b.c.a.y.l_2.a {

    public final ArrayList ads;
    public final g.u.b.m_2 requestCompleted;
    public final int adCount;
    public final g.u.a.l_2 onResult;

    /**
     * The counter is shared by every request in one batch, so all listeners of that batch add to
     * the same list.
     */
    public AdCollectListener(ArrayList ads, g.u.b.m_2 requestCompleted, int adCount, g.u.a.l_2 onResult) {
        this.ads = ads;
        this.requestCompleted = requestCompleted;
        this.adCount = adCount;
        this.onResult = onResult;
    }

    @Override
    public void m(e.h.b.c.a.y.l_2 ad) {
        ArrayList collected = ads;
        g.u.b.m_2 counter = requestCompleted;
        int total = adCount;
        g.u.a.l_2 callback = onResult;
        int maxAds = FeedViewModel.DEFAULT_COUNT;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(collected, "$ads");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(counter, "$requestCompleted");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$onResult");
        collected.add(ad);
        // Each loaded ad is added and counted; once the count reaches adCount the whole list goes
        // to onResult.
        counter.g++;
        // Because the check is >=, every load after the count reaches adCount calls onResult
        // again.
        if (counter.g >= total) {
            callback.invoke(collected);
        }
    }
}
