/*
 * Turns the mixed list from FeedViewModel, records interleaved with native ads, into RecyclerView
 * rows. getItemViewType maps each item to AD or RECORD, onCreateViewHolder inflates the matching
 * binding for that type, and onBindViewHolder fills it. RecordDiffCallback lets ListAdapter diff
 * each new list the view model posts.
 */
package app.main.records

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NativeAdBaseBinding
import app.ui.binding.RecordItemBaseBinding
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.lanmetec.mobistream.model.entities.Record

class FeedAdapter(private val viewModel: FeedViewModel) : ListAdapter<Any, RecyclerView.ViewHolder>(RecordDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a native ad gets a record row; onBindViewHolder checks for Record
        // again before casting.
        return if (getItem(position) is UnifiedNativeAd) AD
        else RECORD
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NativeAdViewHolder) {
            val nativeAd = getItem(position) as UnifiedNativeAd
            holder.binding.setViewModel(nativeAd)
            // Asset views are registered on the native ad view before setNativeAd is called, so
            // the ad view knows which children show its icon, headline, body and button.
            holder.binding.nativeAdView.iconView = holder.binding.iconImage
            holder.binding.nativeAdView.headlineView = holder.binding.headlineText
            holder.binding.nativeAdView.bodyView = holder.binding.bodyText
            holder.binding.nativeAdView.callToActionView = holder.binding.callToActionButton
            holder.binding.nativeAdView.setNativeAd(nativeAd)
            holder.binding.executePendingBindings()

        } else if (holder is RecordViewHolder && getItem(position) is Record) {
            val record = getItem(position) as Record
            holder.binding.setRecord(record)
            // Listeners are recreated on every bind with the current record, so a recycled holder
            // never acts on the record it showed before.
            holder.binding.layoutShare.setOnClickListener(ShareClickListener(viewModel, record))
            holder.binding.imageThumbnail.setOnClickListener(PlayClickListener(viewModel, record))
            holder.binding.imageOption.setOnClickListener(MoreOptionsClickListener(viewModel, record, holder))
            // Applies the binding now rather than on the next frame, so a recycled row does not
            // briefly show the previous item.
            holder.binding.executePendingBindings()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        if (viewType == AD)
            return NativeAdViewHolder(NativeAdBaseBinding.inflate(inflater, parent, false))
        else
            return RecordViewHolder(RecordItemBaseBinding.inflate(inflater, parent, false))
    }


    companion object {
        /**
         * View type ids returned by getItemViewType and matched in onCreateViewHolder.
         */
        private const val AD = 0
        private const val RECORD = 1
    }


    class NativeAdViewHolder(val binding: NativeAdBaseBinding) : RecyclerView.ViewHolder(binding.root)


    class RecordViewHolder(val binding: RecordItemBaseBinding) : RecyclerView.ViewHolder(binding.root)

}
