/*
 * Turns one team's side of an MLB live feed into a flat list of boxscore rows and shows them in a
 * RecyclerView. setBoxscore picks the away or home team, clears the list and appends the sections
 * in a fixed order: batting, team info, pitching, game info, bench and bullpen. It then refreshes
 * the whole list. Each row is one of three BoxscoreItem kinds, and getItemViewType maps each kind
 * to 0, 1 or 2. onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the
 * holder back to bind the row, so the kind-to-number mapping must agree in all three methods.
 * Headers and stat rows fill up to eight columns and hide the rest.
 */
package com.sollezo.baseball.ui.game

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.sollezo.baseball.R
import com.sollezo.baseball.databinding.ItemGameInfoBinding
import com.sollezo.baseball.databinding.ItemGameStatsHeaderBinding
import com.sollezo.baseball.databinding.ItemGameStatsPlayerBinding
import com.sollezo.baseball.mlb.models.MLBLiveFeed
import com.sollezo.baseball.viewmodels.GameTeamState
import com.sollezo.core.extensions.span

class BoxscoreAdapter: RecyclerView.Adapter<ViewHolder>() {

    /**
     * Shared section headers. Their column counts match the values each section's rows supply:
     * batting 8, pitching 8, bench 7 and bullpen 6.
     */
    companion object {
        private val BATTING_HEADER = BoxscoreItem.StatsHeader("BATTING", listOf("AB", "R", "H", "RBI", "BB", "SO", "LOB", "AVG"))
        private val PITCHERS_HEADER = BoxscoreItem.StatsHeader("PITCHING", listOf("IP", "H", "R", "ER", "BB", "SO", "HR", "ERA"))
        private val BENCH_HEADER = BoxscoreItem.StatsHeader("BENCH", listOf("B", "POS", "AVG", "GP", "R", "H", "HR"))
        private val BULLPEN_HEADER = BoxscoreItem.StatsHeader("BULLPEN", listOf("T", "ERA", "IP", "H", "BB", "SO"))
    }

    /**
     * Backing list for every adapter position; setBoxscore rebuilds it on each call.
     */
    private val items = mutableListOf<BoxscoreItem>()

    /**
     * Players are looked up in team.players by the key "ID" plus the numeric id, and mapNotNull
     * drops ids with no entry. Each row shows the last space-separated word of the full name, so
     * "John Smith" gives "Smith" and a one-word name is shown whole.
     */
    fun setBoxscore(liveFeed: MLBLiveFeed, state: GameTeamState) {
        val boxscore = liveFeed.liveData.boxscore
        val team = when (state) {
            GameTeamState.AWAY -> boxscore.teams.away
            GameTeamState.HOME -> boxscore.teams.home
        }
        items.clear()

        // Batting
        items.add(BATTING_HEADER)
        // Only the codes "L" and "F" add batter rows: "L" uses the team's battingOrder and "F"
        // uses its batters list. Any other code leaves the BATTING header with no rows under it.
        when (liveFeed.gameData.status.abstractGameCode) {
            "L" -> {
                // For example, a battingOrder of [123, 456] looks up the keys "ID123" and "ID456".
                // The rows keep the list's order.
                val batters = team.battingOrder.mapNotNull { id -> team.players["ID${id}"] }
                for (batter in batters) {
                    items.add(BoxscoreItem.StatsItem(
                        batter.person.fullName.split(" ").lastOrNull() ?: "",
                        listOf(
                            batter.stats.batting.atBats.toString(),
                            batter.stats.batting.runs.toString(),
                            batter.stats.batting.hits.toString(),
                            batter.stats.batting.rbi.toString(),
                            batter.stats.batting.baseOnBalls.toString(),
                            batter.stats.batting.strikeOuts.toString(),
                            batter.stats.batting.leftOnBase.toString(),
                            batter.seasonStats.batting.avg ?: "-"
                        )
                    ))
                }
            }
            "F" -> {
                // Same row layout as the "L" branch, but built from team.batters; a null season
                // average shows as "-".
                val batters = team.batters.mapNotNull { id -> team.players["ID${id}"] }
                for (batter in batters) {
                    items.add(BoxscoreItem.StatsItem(
                        batter.person.fullName.split(" ").lastOrNull() ?: "",
                        listOf(
                            batter.stats.batting.atBats.toString(),
                            batter.stats.batting.runs.toString(),
                            batter.stats.batting.hits.toString(),
                            batter.stats.batting.rbi.toString(),
                            batter.stats.batting.baseOnBalls.toString(),
                            batter.stats.batting.strikeOuts.toString(),
                            batter.stats.batting.leftOnBase.toString(),
                            batter.seasonStats.batting.avg ?: "-"
                        )
                    ))
                }
            }
        }
        // The team's info blocks go right after the batter rows, each keeping its own title.
        items.addAll(team.info.map { BoxscoreItem.Info(it.fieldList, it.title) })

        // Pitchers
        items.add(PITCHERS_HEADER)
        // Each pitching row mixes this game's line with the season ERA in the last column; innings
        // pitched is already a string and is shown as is.
        for (pitcher in team.pitchers.mapNotNull { id -> team.players["ID${id}"] }) {
            items.add(BoxscoreItem.StatsItem(
                pitcher.person.fullName.split(" ").lastOrNull() ?: "",
                listOf(
                    pitcher.stats.pitching.inningsPitched,
                    pitcher.stats.pitching.hits.toString(),
                    pitcher.stats.pitching.runs.toString(),
                    pitcher.stats.pitching.earnedRuns.toString(),
                    pitcher.stats.pitching.baseOnBalls.toString(),
                    pitcher.stats.pitching.strikeOuts.toString(),
                    pitcher.stats.pitching.homeRuns.toString(),
                    pitcher.seasonStats.pitching.era
                )))
        }
        // This info comes from the boxscore itself, not from the chosen team, so both teams show
        // the same block.
        items.add(BoxscoreItem.Info(boxscore.info))

        // Bench
        items.add(BENCH_HEADER)
        for (player in team.bench.mapNotNull { id -> team.players["ID${id}"] }) {
            // Bats and position come from the game's players; the rest is the season's batting,
            // as the bench has not played.
            val person = liveFeed.gameData.players["ID${player.person.id}"]
            items.add(BoxscoreItem.StatsItem(
                player.person.fullName.split(" ").lastOrNull() ?: "",
                listOf(
                    person?.batSide?.code ?: "-",
                    person?.primaryPosition?.abbreviation ?: "-",
                    player.seasonStats.batting.avg ?: "-",
                    player.seasonStats.batting.gamesPlayed.toString(),
                    player.seasonStats.batting.runs.toString(),
                    player.seasonStats.batting.hits.toString(),
                    player.seasonStats.batting.homeRuns.toString(),
                )
            ))
        }

        // BULLPEN
        items.add(BULLPEN_HEADER)
        // Bullpen rows take throwing hand from the game's player data ("-" if absent) and ERA from
        // the season. Innings, hits, walks and strikeouts come from this game.
        for (pitcher in team.bullpen.mapNotNull { id -> team.players["ID${id}"] }) {
            items.add(
                BoxscoreItem.StatsItem(
                    pitcher.person.fullName.split(" ").lastOrNull() ?: "",
                    listOf(
                        liveFeed.gameData.players["ID${pitcher.person.id}"]?.pitchHand?.code ?: "-",
                        pitcher.seasonStats.pitching.era,
                        pitcher.stats.pitching.inningsPitched,
                        pitcher.stats.pitching.hits.toString(),
                        pitcher.stats.pitching.baseOnBalls.toString(),
                        pitcher.stats.pitching.strikeOuts.toString()
                    )
                )
            )
        }
        // The whole list is replaced, so a full data-set change is signalled rather than item
        // ranges.
        notifyDataSetChanged()
    }

    inner class InfoHolder(private val binding: ItemGameInfoBinding): ViewHolder(binding.root) {
        fun bind(item: BoxscoreItem.Info) {
            // The title row is hidden, not left blank, when the item has no title.
            binding.tvInfoTitle.visibility = if (item.title != null) View.VISIBLE else View.GONE
            binding.tvInfoTitle.text = item.title
            // Each field goes on its own line: a label "Weather" with value "Sunny" gives
            // "Weather: Sunny", while a null value gives just "Weather".
            val fields = item.info.joinToString(separator = "\n") {
                it.value?.let { value -> "${it.label}: $value" } ?: it.label
            }
            binding.tvFields.text = SpannableString(fields).apply {
                for (field in item.info) {
                    // The text passed to span matches the label as written into fields, with its
                    // colon only when a value follows, so the themed font is aimed at the label
                    // part of each line.
                    span("${field.label}${if (field.value != null) ":" else ""}", font = font)
                }
            }
        }

        /**
         * Resolved on first use and then kept for this holder. The font is read from the theme's
         * bm_font_regular attribute, with inter_regular as the default. The typed array is
         * recycled as soon as the id is read.
         */
        private val font by lazy {
            val typedArray = binding.root.context.theme.obtainStyledAttributes(R.styleable.SollezoCoreStyleAttributes)
            val fontId = typedArray.getResourceId(
                R.styleable.SollezoCoreStyleAttributes_bm_font_regular,
                R.font.inter_regular
            )
            typedArray.recycle()
            ResourcesCompat.getFont(
                binding.root.context,
                fontId
            )
        }
    }

    inner class StatHeaderHolder(private val binding: ItemGameStatsHeaderBinding): ViewHolder(binding.root) {
        fun bind(item: BoxscoreItem.StatsHeader) {
            binding.tvTitle.text = item.title
            // Header views past the end of columnHeaders are hidden. A header with more than eight
            // entries shows only the first eight.
            listOf(
                binding.tvColumnHeader1,
                binding.tvColumnHeader2,
                binding.tvColumnHeader3,
                binding.tvColumnHeader4,
                binding.tvColumnHeader5,
                binding.tvColumnHeader6,
                binding.tvColumnHeader7,
                binding.tvColumnHeader8
            ).forEachIndexed { i, view ->
                item.columnHeaders.getOrNull(i)?.let {
                    view.text = it
                    view.visibility = View.VISIBLE
                } ?: run {
                    view.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shared by every stat section; the section header above decides what each column means.
     */
    inner class StatItemHolder(private val binding: ItemGameStatsPlayerBinding): ViewHolder(binding.root) {
        fun bind(item: BoxscoreItem.StatsItem) {
            binding.tvPlayer.text = item.player
            // Values fill the columns left to right, and the rest are hidden. A bench row with 7
            // values hides column 8, and a bullpen row with 6 values hides columns 7 and 8.
            listOf(
                binding.tvColumn1,
                binding.tvColumn2,
                binding.tvColumn3,
                binding.tvColumn4,
                binding.tvColumn5,
                binding.tvColumn6,
                binding.tvColumn7,
                binding.tvColumn8
            ).forEachIndexed { i, view ->
                item.columnValues.getOrNull(i)?.let {
                    view.text = it
                    view.visibility = View.VISIBLE
                } ?: run {
                    view.visibility = View.GONE
                }
            }
        }
    }

    /**
     * These numbers are the contract with onCreateViewHolder; changing one requires changing both.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when(item) {
            is BoxscoreItem.Info -> 0
            is BoxscoreItem.StatsHeader -> 1
            is BoxscoreItem.StatsItem -> 2
        }
    }

    /**
     * A view type outside 0 to 2 throws IllegalStateException rather than returning an empty
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            0 -> InfoHolder(
                ItemGameInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            1 -> StatHeaderHolder(
                ItemGameStatsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            2 -> StatItemHolder(
                ItemGameStatsPlayerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw IllegalStateException("ViewType $viewType not handled")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The casts hold only because each holder was created for the view type that getItemViewType
     * gave this same item kind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is BoxscoreItem.Info -> (holder as InfoHolder).bind(item)
            is BoxscoreItem.StatsHeader -> (holder as StatHeaderHolder).bind(item)
            is BoxscoreItem.StatsItem -> (holder as StatItemHolder).bind(item)
        }
    }

}
