/*
 * Tells ListAdapter how to diff the mixed feed: records match by id and compare by equality, while
 * ads match by body and advertiser and compare by headline and icon uri. A record and an ad never
 * match, so swapping one for the other is a removal plus an insertion.
 */
package app.main.records

import androidx.recyclerview.widget.DiffUtil
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.lanmetec.mobistream.model.entities.Record

class RecordDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is Record && newItem is Record) {
            oldItem.id == newItem.id
        } else if (oldItem is UnifiedNativeAd && newItem is UnifiedNativeAd) {
            oldItem.body == newItem.body && oldItem.advertiser == newItem.advertiser
        } else false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is Record && newItem is Record) {
            oldItem == newItem
        } else if (oldItem is UnifiedNativeAd && newItem is UnifiedNativeAd) {
            oldItem.headline == newItem.headline && oldItem.icon?.uri == newItem.icon?.uri
        } else false
    }

}
