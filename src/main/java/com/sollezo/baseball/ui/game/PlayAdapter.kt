/*
 * Turns a game's live feed into a flat, newest-first list of inning headers, pitcher rows and play
 * rows, and shows them in a RecyclerView. setPlays rebuilds the whole list from the feed. The
 * items list is the one piece of state shared by the view-type lookup, binding, and the expand and
 * collapse calls. When showPlayEvents is set, tapping a play row inserts its pitch events directly
 * below it or removes them again, so pitch rows only ever sit right after their play. The view
 * type numbers from getItemViewType must match those handled in onCreateViewHolder and the casts
 * in onBindViewHolder.
 */
package com.sollezo.baseball.ui.game

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.baseball.R
import com.sollezo.baseball.databinding.ItemBmBaseballPlayEventBinding
import com.sollezo.baseball.databinding.ItemGamePlayBinding
import com.sollezo.baseball.databinding.ItemGamePlayInningHeaderBinding
import com.sollezo.baseball.databinding.ItemGamePlayPitcherBinding
import com.sollezo.baseball.mlb.models.MLBLiveFeed
import com.sollezo.baseball.mlb.models.MLBPlay
import com.sollezo.baseball.mlb.models.MLBPlayEvent
import com.sollezo.core.extensions.span
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class PlayAdapter(private val showPlayEvents: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list in display order; every position RecyclerView reports indexes into it, so it
     * must only change together with a matching notify call.
     */
    private val items: MutableList<PlayAdapterItem> = mutableListOf()

    /**
     * Replaces everything, so a full refresh notification is used rather than per-item changes.
     * Each half-inning gets a header, then a pitcher row, then its plays; a half with no plays
     * gets no rows at all.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setPlays(liveFeed: MLBLiveFeed) {
        items.clear()
        val plays = liveFeed.liveData.plays
        val players = liveFeed.gameData.players
        val teams = liveFeed.gameData.teams
        // Latest inning first; within an inning the bottom half is listed before the top half
        plays.playsByInning.reversed().forEachIndexed { index, playsByInning ->
            val topPlays = plays.allPlays.filterIndexed { indexInAll, _ -> indexInAll in playsByInning.top }.reversed()
            // Both halves are picked from allPlays by position, since top and bottom hold indices
            // into it; reversing puts the latest play of each half first.
            val bottomPlays = plays.allPlays.filterIndexed { indexInAll, _ -> indexInAll in playsByInning.bottom }.reversed()

            if (bottomPlays.isNotEmpty()) {
                // The pitcher comes from the first, most recent play of the half, looked up under
                // an "ID"-prefixed key; an unknown id yields an empty name.
                val pitcher = players["ID${bottomPlays.first().matchup.pitcher.id}"]

                // Inning numbers count down because innings are walked in reverse: with 9 innings,
                // index 0 is inning 9 and index 8 is inning 1. The bottom half shows the home team
                // image.
                items.add(
                    PlayAdapterItem.InningHeader(
                        plays.playsByInning.size - index,
                        false,
                        "https://cdn.example/baseball/teams/${teams.home.id}.png"
                    )
                )

                items.add(
                    PlayAdapterItem.Pitcher(
                        pitcher?.fullName ?: ""
                    )
                )

                items.addAll(bottomPlays.map { PlayAdapterItem.Play(it) })
            }

            if (topPlays.isNotEmpty()) {
                val pitcher = players["ID${topPlays.first().matchup.pitcher.id}"]

                // The top half pairs with the away team image.
                items.add(
                    PlayAdapterItem.InningHeader(
                        plays.playsByInning.size - index,
                        true,
                        "https://cdn.example/baseball/teams/${teams.away.id}.png"
                    )
                )

                items.add(
                    PlayAdapterItem.Pitcher(
                        pitcher?.fullName ?: ""
                    )
                )

                items.addAll(topPlays.map { PlayAdapterItem.Play(it) })
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Exhaustive over the sealed item class; each number must agree with onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when (val item = items[position]) {
        is PlayAdapterItem.InningHeader -> 0
        is PlayAdapterItem.Play -> 1
        is PlayAdapterItem.Pitcher -> 2
        is PlayAdapterItem.PlayEvent -> 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        0 -> InningHeaderHolder(
            ItemGamePlayInningHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        1 -> PlayHolder(ItemGamePlayBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        2 -> PitcherHolder(ItemGamePlayPitcherBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        3 -> PlayEventHolder(
            ItemBmBaseballPlayEventBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
        else -> throw IllegalStateException("View type not implemented")
    }

    override fun getItemCount() = items.size

    /**
     * The casts rely on getItemViewType having given this position the holder type for its item
     * class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is PlayAdapterItem.InningHeader -> (holder as InningHeaderHolder).bind(item)
            is PlayAdapterItem.Play -> (holder as PlayHolder).bind(item)
            is PlayAdapterItem.Pitcher -> (holder as PitcherHolder).bind(item)
            is PlayAdapterItem.PlayEvent -> (holder as PlayEventHolder).bind(item.event)
        }
    }

    /**
     * Only events with pitch data become rows, placed right after the play at index. Each kept
     * event's index is overwritten with its position among those rows, which PlayEventHolder shows
     * plus one: events [pitch, no pitch, pitch] give rows numbered 1 and 2.
     */
    fun expandPlayEvents(index: Int, playEvents: List<MLBPlayEvent>) {
        val inserted = playEvents
            .filter { it.pitchData != null }
            .mapIndexed { itemIndex, playEvent ->
                playEvent.index = itemIndex

                PlayAdapterItem.PlayEvent(playEvent)
            }

        items.addAll(index + 1, inserted)

        notifyItemRangeInserted(index + 1, inserted.size)
    }

    /**
     * Removes rows by matching event wherever they sit, but notifies one contiguous block after
     * index, so it relies on the rows having been inserted by expandPlayEvents for that same play.
     */
    fun collapsePlayEvents(index: Int, playEvents: List<MLBPlayEvent>) {
        items.removeAll { it is PlayAdapterItem.PlayEvent && playEvents.contains(it.event) }

        // Only pitch events were inserted on expand
        notifyItemRangeRemoved(index + 1, playEvents.count { it.pitchData != null })
    }

    inner class PlayHolder(private val binding: ItemGamePlayBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The click handler is only attached when events are enabled. A play counts as expanded
         * when the row after it is a pitch event; the last row never is.
         */
        init {
            if (showPlayEvents) {
                binding.root.setOnClickListener {
                    // Ignores clicks on a row that is no longer bound to a position, for example
                    // while it is being removed.
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val play = (items[adapterPosition] as PlayAdapterItem.Play).play

                    if (adapterPosition != items.lastIndex && items[adapterPosition + 1] is PlayAdapterItem.PlayEvent) {
                        collapsePlayEvents(adapterPosition, play.playEvents)
                    } else {
                        expandPlayEvents(adapterPosition, play.playEvents)
                    }
                }
            }
        }

        /**
         * Loads the batter photo cropped to a circle, with the no-photo drawable shown both while
         * loading and on failure.
         */
        fun bind(item: PlayAdapterItem.Play) {
            Glide
                .with(binding.root)
                .load("https://gd.mlb.com/images/gameday/mugshots/mlb/${item.play.matchup.batter.id}@2x.jpg")
                .apply(
                    RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.ic_roster_no_photo)
                        .error(R.drawable.ic_roster_no_photo)
                )
                .into(binding.ivPlayer)

            // Appends the out count only when the play records an out, e.g. "Strikeout - 2 out";
            // otherwise shows just the event name.
            binding.tvPlay.text = if (item.play.about.hasOut) {
                "${item.play.result.event} - ${item.play.count.outs} out"
            } else {
                item.play.result.event
            }

            binding.tvPlayDescription.text = item.play.result.description
        }
    }

    inner class InningHeaderHolder(private val binding: ItemGamePlayInningHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PlayAdapterItem.InningHeader) {
            Glide.with(binding.root).load(item.teamImage).into(binding.ivTeam)

            // The top/bottom arrow is turned half a turn for the bottom half, and the label after
            // the inning number is chosen by isTop.
            binding.ivInningTopBottom.rotation = if (item.isTop) 0f else 180f
            binding.tvInning.text = "${item.inning} ${if (item.isTop) "Alta" else "Baja"}"
        }
    }

    inner class PitcherHolder(private val binding: ItemGamePlayPitcherBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Resolved once per holder from the theme's regular-font attribute, falling back to
         * inter_regular; the styled attributes are recycled right after the id is read.
         */
        private val font: Typeface? = ResourcesCompat.getFont(
            binding.root.context,
            binding.root.context.theme
                .obtainStyledAttributes(R.styleable.SollezoCoreStyleAttributes)
                .let { attrs ->
                    attrs.getResourceId(
                        R.styleable.SollezoCoreStyleAttributes_bm_font_regular,
                        R.font.inter_regular
                    ).also { attrs.recycle() }
                }
        )

        fun bind(item: PlayAdapterItem.Pitcher) {
            // Only the name part of the text gets the font span.
            binding.tvPitcher.text = SpannableString("Pitcher ${item.pitcher}")
                .span(item.pitcher, font = font)
        }
    }

    inner class PlayEventHolder(private val binding: ItemBmBaseballPlayEventBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(event: MLBPlayEvent) {
            // The shown number is one-based; an event without an index shows 1.
            binding.tvEventNumber.text = ((event.index ?: 0) + 1).toString()
            binding.tvEvent.text = event.details.description
            // The count reads balls then strikes, e.g. 3-2.
            binding.tvCount.text = "${event.count.balls}-${event.count.strikes}"

            // The card colour is chosen from the call code; a missing call or any other code gets
            // grey.
            binding.eventNumberCard.setCardBackgroundColor(
                when (event.details.call?.code) {
                    "B" -> Color.parseColor("#4fc94f")
                    "S", "F" -> Color.parseColor("#d23d33")
                    "X" -> Color.parseColor("#427ee6")
                    else -> Color.parseColor("#cccccc")
                }
            )
        }
    }
}
