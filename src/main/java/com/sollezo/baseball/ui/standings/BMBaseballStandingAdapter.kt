/*
 * Shows a standings list that mixes info, type, header, team and points rows in one RecyclerView.
 * Each item subtype maps to a view-type constant, onCreateViewHolder inflates the matching binding
 * into an inner holder, and onBindViewHolder casts the holder back and passes it the item. The
 * inner holders for team and points rows also read the adapter's list to decide whether their
 * divider shows. Content changes only through the items setter, which replaces everything and
 * rebinds all rows.
 */
package com.sollezo.baseball.ui.standings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sollezo.baseball.databinding.ItemBmBaseballStandingsBinding
import com.sollezo.baseball.databinding.ItemBmBaseballStandingsHeaderBinding
import com.sollezo.baseball.databinding.ItemBmBaseballStandingsInfoBinding
import com.sollezo.baseball.databinding.ItemBmBaseballStandingsPointsBinding
import com.sollezo.baseball.databinding.ItemBmBaseballStandingsPointsHeaderBinding
import com.sollezo.baseball.databinding.ItemBmBaseballStandingsTypeBinding
import com.sollezo.baseball.models.BMBaseballStandingItem

open class BMBaseballStandingAdapter : RecyclerView.Adapter<BaseBMBaseballStandingHolder>() {

    /**
     * The inner holders read this list directly when binding, so it must always hold the rows
     * currently shown.
     */
    private val _items = mutableListOf<BMBaseballStandingItem>()

    /**
     * Copies the given list into the private backing list, so later changes to the caller's list
     * are not seen until it is assigned again; notifyDataSetChanged rebinds every row, which also
     * refreshes each divider against its new neighbour.
     */
    var items: List<BMBaseballStandingItem>
        get() = _items
        set(value) {
            _items.clear()
            _items.addAll(value)
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int {
        // Has no else branch, so a new item subtype must get a branch and constant here, in
        // onCreateViewHolder and in onBindViewHolder.
        return when (_items[position]) {
            is BMBaseballStandingItem.Info -> VIEW_TYPE_INFO
            is BMBaseballStandingItem.Type -> VIEW_TYPE_TYPE
            is BMBaseballStandingItem.Header -> VIEW_TYPE_HEADER
            is BMBaseballStandingItem.Item -> VIEW_TYPE_ITEM
            is BMBaseballStandingItem.PointsHeader -> VIEW_TYPE_POINTS_HEADER
            is BMBaseballStandingItem.PointsItem -> VIEW_TYPE_POINTS
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBMBaseballStandingHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Only the six constants returned by getItemViewType are expected here; any other value
        // throws.
        return when (viewType) {
            VIEW_TYPE_INFO -> StandingInfoHolder(
                ItemBmBaseballStandingsInfoBinding.inflate(inflater, parent, false)
            )

            VIEW_TYPE_TYPE -> StandingTypeHolder(
                ItemBmBaseballStandingsTypeBinding.inflate(inflater, parent, false)
            )

            VIEW_TYPE_HEADER -> StandingHeaderHolder(
                ItemBmBaseballStandingsHeaderBinding.inflate(inflater, parent, false)
            )

            VIEW_TYPE_ITEM -> StandingItemHolder(
                ItemBmBaseballStandingsBinding.inflate(inflater, parent, false)
            )

            VIEW_TYPE_POINTS_HEADER -> StandingPointsHeaderHolder(
                ItemBmBaseballStandingsPointsHeaderBinding.inflate(inflater, parent, false)
            )

            VIEW_TYPE_POINTS -> StandingPointsHolder(
                ItemBmBaseballStandingsPointsBinding.inflate(inflater, parent, false)
            )

            else -> throw IllegalStateException("View type not implemented")
        }
    }

    override fun getItemCount(): Int = _items.size

    override fun onBindViewHolder(holder: BaseBMBaseballStandingHolder, position: Int) {
        val item = _items[position]
        // The casts hold only because getItemViewType and onCreateViewHolder pair each item
        // subtype with the same holder; changing one mapping alone makes the cast throw
        // ClassCastException.
        when (item) {
            is BMBaseballStandingItem.Info -> (holder as StandingInfoHolder).bind(item)

            is BMBaseballStandingItem.Type -> (holder as StandingTypeHolder).bind(item)

            is BMBaseballStandingItem.Header -> (holder as StandingHeaderHolder).bind(item)

            is BMBaseballStandingItem.Item -> (holder as StandingItemHolder).bind(item)

            // PointsHeader is matched as a single object with no data, so its holder gets no bind
            // call; the cast still checks the pairing.
            BMBaseballStandingItem.PointsHeader -> (holder as StandingPointsHeaderHolder)

            is BMBaseballStandingItem.PointsItem -> (holder as StandingPointsHolder).bind(item)
        }
    }

    /**
     * The holders are inner classes so the team and points rows can look up their neighbour in
     * _items.
     */
    inner class StandingInfoHolder(
        private val binding: ItemBmBaseballStandingsInfoBinding
    ) : BaseBMBaseballStandingHolder.StandingInfoHolder(binding.root) {
        override val tvInfoTitle: TextView
            get() = binding.tvInfoTitle
        override val tvInfoMessage: TextView
            get() = binding.tvInfoMessage
    }

    inner class StandingTypeHolder(
        private val binding: ItemBmBaseballStandingsTypeBinding
    ) : BaseBMBaseballStandingHolder.StandingTypeHolder(binding.root) {
        override val tvStandingType: TextView
            get() = binding.tvStandingType
    }

    inner class StandingHeaderHolder(
        private val binding: ItemBmBaseballStandingsHeaderBinding
    ) : BaseBMBaseballStandingHolder.StandingHeaderHolder(binding.root) {
        override val tvStandingHeaderTitle: TextView
            get() = binding.tvStandingHeaderTitle
    }

    inner class StandingItemHolder(
        private val binding: ItemBmBaseballStandingsBinding
    ) : BaseBMBaseballStandingHolder.StandingItemHolder(binding.root) {
        override val ivTeam: ImageView
            get() = binding.ivTeam
        override val tvTeam: TextView
            get() = binding.tvTeam
        override val tvW: TextView
            get() = binding.tvW
        override val tvL: TextView
            get() = binding.tvL
        override val tvPct: TextView
            get() = binding.tvPct
        override val tvGb: TextView
            get() = binding.tvGb
        override val tvPts: TextView
            get() = binding.tvPts
        override val divider: View
            get() = binding.standingDivider

        /**
         * The divider is hidden when the next row starts a new section (Header or PointsHeader) or
         * there is no next row. For rows [Header, A, B, Header, C], A shows its divider, B hides
         * it before the header and C hides it at the end.
         */
        override fun bind(item: BMBaseballStandingItem.Item) {
            super.bind(item)
            divider?.run {
                val nextItem = _items.getOrNull(adapterPosition + 1)
                this.visibility = if (
                    nextItem is BMBaseballStandingItem.Header ||
                    nextItem is BMBaseballStandingItem.PointsHeader ||
                    nextItem == null
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }

    /**
     * Binds no data, so the binding is used only for its root view and is not kept.
     */
    inner class StandingPointsHeaderHolder(
        binding: ItemBmBaseballStandingsPointsHeaderBinding
    ) : BaseBMBaseballStandingHolder.StandingPointsHeaderHolder(binding.root)

    inner class StandingPointsHolder(
        private val binding: ItemBmBaseballStandingsPointsBinding
    ) : BaseBMBaseballStandingHolder.StandingPointsHolder(binding.root) {
        override val ivTeamPoints: ImageView
            get() = binding.ivTeamPoints
        override val tvTeamPoints: TextView
            get() = binding.tvTeamPoints
        override val tvFirstRoundPoints: TextView
            get() = binding.tvFirstRoundPoints
        override val tvSecondRoundPoints: TextView
            get() = binding.tvSecondRoundPoints
        override val tvTotalPoints: TextView
            get() = binding.tvTotalPoints
        override val divider: View
            get() = binding.standingPointsDivider

        /**
         * Uses the same neighbour rule as team rows, so a points row followed by another points
         * row keeps its divider, while the last points row before a header or the list end hides
         * it.
         */
        override fun bind(item: BMBaseballStandingItem.PointsItem) {
            super.bind(item)
            divider?.run {
                val nextItem = _items.getOrNull(adapterPosition + 1)
                this.visibility = if (nextItem is BMBaseballStandingItem.Header ||
                    nextItem is BMBaseballStandingItem.PointsHeader ||
                    nextItem == null
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }

    /**
     * The values only need to be distinct; both getItemViewType and onCreateViewHolder rely on
     * them.
     */
    companion object {
        private const val VIEW_TYPE_INFO = 0
        private const val VIEW_TYPE_TYPE = 1
        private const val VIEW_TYPE_HEADER = 2
        private const val VIEW_TYPE_ITEM = 3
        private const val VIEW_TYPE_POINTS_HEADER = 4
        private const val VIEW_TYPE_POINTS = 5
    }
}
