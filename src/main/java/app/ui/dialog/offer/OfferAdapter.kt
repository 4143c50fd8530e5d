/*
 * Supplies offer pages to a pager. Each position maps onto the offer list modulo its size, and the
 * item's subclass picks the view holder. Each holder binds the item to its layout and wires two
 * clickable views to the shared callback through separate listeners. Video holders store their
 * playback position in the video view's tag when detached and resume from it when attached again,
 * so scrolled-away videos continue where they stopped.
 */
package app.ui.dialog.offer

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ActionCardBinding
import app.ui.binding.AbstractVideoBinding

class OfferAdapter(
    private val offers: List<OfferItem>,
    private val onItemClick: (Boolean) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When false the count is 1, so only offers[0] ever shows. OffersDialog turns looping off when
     * it shows a single offer.
     */
    var loop = true
    companion object {
        private const val ITEM_TEXT_ANIMATION = 1
        private const val ITEM_TEXT_VIDEO = 2
    }

    // When looping, the pager gets an effectively endless item count
    override fun getItemCount() = if (loop) Int.MAX_VALUE else 1
    /**
     * Example: with five offers, position 7 gives index 2, the third AnimationOfferItem. An empty
     * list would make the modulo divide by zero.
     */
    override fun getItemViewType(position: Int) = offers[position % offers.size].let { item ->
        when (item) {
            is AnimationOfferItem -> ITEM_TEXT_ANIMATION
            else -> ITEM_TEXT_VIDEO
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Animation items pair with AnimationViewHolder and all others with VideoViewHolder. The
        // casts in onBindViewHolder rely on this pairing.
        return if (ITEM_TEXT_ANIMATION == viewType) {
            ActionCardBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { AnimationViewHolder(it) }
        } else {
            AbstractVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { VideoViewHolder(it) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The same modulo as getItemViewType keeps the item and the holder type in step for every
        // position.
        val index = position % offers.size
        holder.let {
            if (it is AnimationViewHolder) it.bind(offers[index] as AnimationOfferItem, onItemClick)
            else if (it is VideoViewHolder) it.bind(offers[index] as VideoOfferItem, onItemClick)
        }
    }

    /**
     * The tag is set only on detach, so a first attach plays from wherever bind started. Later
     * attaches seek back to the stored millisecond position before resuming.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? VideoViewHolder)?.apply {
            (binding.videoPreview.tag as? Int)?.let { binding.videoPreview.seekTo(it.toInt()) }
            if (!binding.videoPreview.isPlaying) binding.videoPreview.start()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? VideoViewHolder)?.apply {
            // The position is read before pausing and stored in the tag, and
            // onViewAttachedToWindow reads it back.
            val position = binding.videoPreview.currentPosition
            binding.videoPreview.tag = position
            if (binding.videoPreview.isPlaying) binding.videoPreview.pause()
        }
    }

    class AnimationViewHolder(val binding: ActionCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(offer: AnimationOfferItem, onItemClick: (Boolean) -> Unit) {
            binding.apply {
                setViewModel(offer)
                // Both listeners wrap the same callback. OffersDialog's callback treats true as
                // the action button, which runs the offer action, while false only closes.
                actionButton.setOnClickListener(ItemClickTrueListener(onItemClick))
                imageRight.setOnClickListener(ItemClickFalseListener(onItemClick))
            }.executePendingBindings()
        }
    }

    class VideoViewHolder(val binding: AbstractVideoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(offer: VideoOfferItem, onItemClick: (Boolean) -> Unit) {
            binding.apply {
                setViewModel(offer)
                videoPreview.apply {
                    // The URI refers to the raw video resource inside this app's own package.
                    setVideoURI(Uri.parse("android.resource://${context.packageName}/${offer.videoRes}"))
                    setOnPreparedListener(LoopingPreparedListener.INSTANCE)
                    start()
                }
                buttonAction.setOnClickListener(SecondItemClickTrueListener(onItemClick))
                imageSecond.setOnClickListener(SecondItemClickFalseListener(onItemClick))
            }.executePendingBindings()
        }
    }
}
