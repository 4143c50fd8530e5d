/*
 * A ListAdapter that diffs each newly submitted game list against the last one and rebinds only
 * the rows that changed. Every bind attaches a new click listener that carries that row's game, so
 * a recycled row reports the game it now shows.
 */
package app.ui.sheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data.common.Game
import app.ui.binding.FeedItemBinding
import screenrecorder.screenmirroring.R

/**
 * The games dialog's list (item_game rows); a tap on a row hands its game to [onItemClick]. The
 * dialog's binding submits the list.
 */
class GameListAdapter(private val onItemClick: (Game) -> Unit) :
    ListAdapter<Game, GameListAdapter.GameViewHolder>(GameDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder =
        GameViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_game, parent, false))

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        // getItem reads from the most recently submitted list, so a position always maps to the
        // list currently on screen.
        val item = getItem(position)
        holder.binding.setItem(item)
        holder.binding.root.setOnClickListener(ItemClickListener(onItemClick, item))
        holder.binding.executePendingBindings()
    }

    class GameViewHolder(val binding: FeedItemBinding) : RecyclerView.ViewHolder(binding.root)

    private object GameDiff : DiffUtil.ItemCallback<Game>() {
        /**
         * Rows are matched by id, so a game that keeps its id but changes its contents is rebound
         * in place instead of being removed and inserted again.
         */
        override fun areItemsTheSame(oldItem: Game, newItem: Game) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Game, newItem: Game) = oldItem == newItem
    }
}
