/*
 * Feeds a RecyclerView with three kinds of match rows: a local calendar match preview, an MLB game
 * preview with probable pitchers, and an MLB linescore grid. setItems replaces the whole list, and
 * getItemViewType turns each item into a view type number. onCreateViewHolder inflates the holder
 * for that number, and onBindViewHolder casts the holder back and calls its bind. The casts hold
 * only while the numbers in getItemViewType and onCreateViewHolder agree, so those two when blocks
 * must change together.
 */
package com.sollezo.baseball.ui.calendar

import android.view.LayoutInflater
import android.view.ViewGroup
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.baseball.R
import com.sollezo.baseball.databinding.ItemBmBaseballLinescoreBinding
import com.sollezo.baseball.databinding.ItemBmBaseballMatchPreviewBinding
import com.sollezo.baseball.mlb.models.MLBGame
import com.sollezo.baseball.models.MatchesPreviewAdapterItem
import com.sollezo.core.extensions.span
import com.sollezo.teams.db.entity.CalendarMatch
import com.bumptech.glide.Glide

internal class BMBaseballCalendarPreviewAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<MatchesPreviewAdapterItem>()

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * don't show until setItems runs again; notifyDataSetChanged rebinds every visible row because
     * no per-item diff is computed.
     */
    fun setItems(games: List<MatchesPreviewAdapterItem>) {
        this.items.clear()
        this.items.addAll(games)
        notifyDataSetChanged()
    }

    /**
     * Linescore gives 2 and CalendarMatchPreview gives 1; any other item, such as MLBMatchPreview,
     * gets the base adapter's default type 0, which onCreateViewHolder sends to its else branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is MatchesPreviewAdapterItem.Linescore -> 2
            is MatchesPreviewAdapterItem.CalendarMatchPreview -> 1
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Type 0 and any other number besides 1 and 2 build an MLBMatchPreviewHolder; attachToRoot is
     * false because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> CalendarMatchPreviewHolder(
                ItemBmBaseballMatchPreviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            2 -> LinescoreHolder(
                ItemBmBaseballLinescoreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> MLBMatchPreviewHolder(
                ItemBmBaseballMatchPreviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Each branch casts the holder to the class onCreateViewHolder made for that item's view type;
     * if the two mappings disagree, the cast throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is MatchesPreviewAdapterItem.Linescore -> {
                (holder as LinescoreHolder).bind(item.match)
            }

            is MatchesPreviewAdapterItem.CalendarMatchPreview -> {
                (holder as CalendarMatchPreviewHolder).bind(item.match)
            }

            is MatchesPreviewAdapterItem.MLBMatchPreview -> {
                (holder as MLBMatchPreviewHolder).bind(item.match)
            }
        }
    }

    /**
     * Shows a local calendar match with Glide-loaded logos, built from each team's logo field, and
     * team names; the league record views are made invisible, which keeps their space in the
     * shared layout instead of collapsing it.
     */
    internal inner class CalendarMatchPreviewHolder(private val binding: ItemBmBaseballMatchPreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(match: CalendarMatch) {
            val team1Url = "https://cdn.example/teams/${match.awayTeamLogo}.png"
            Glide.with(binding.root.context).load(team1Url).into(binding.ivAway)
            binding.tvAway.text = match.awayTeamName
            binding.tvAwayLeagueRecord.isInvisible = true

            val team2Url = "https://cdn.example/teams/${match.homeTeamLogo}.png"
            Glide.with(binding.root.context).load(team2Url).into(binding.ivHome)
            binding.tvHome.text = match.homeTeamName
            binding.tvHomeLeagueRecord.isInvisible = true
        }
    }

    internal inner class LinescoreHolder(private val binding: ItemBmBaseballLinescoreBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Fills the linescore grid with team labels and records, nine run cells per side, and the
         * runs, hits and errors totals.
         */
        fun bind(game: MLBGame) {
            val context = binding.root.context
            val color = ContextCompat.getColor(context, R.color.baseball_inningHeaderText)
            // The TypedArray must be recycled once read, so the font is resolved first and
            // returned as the with block's value; getResourceId already returns the bundled
            // regular font when the theme lacks the attribute.
            val bmFontRegular = with(context.theme.obtainStyledAttributes(R.styleable.SollezoCoreStyleAttributes)) {
                // Falls back to the bundled regular font when the theme attribute can't be read
                val fontRes = try {
                    getResourceId(R.styleable.SollezoCoreStyleAttributes_bm_font_regular, R.font.inter_regular)
                } catch (_: Exception) {
                    R.font.inter_regular
                }
                val font = ResourcesCompat.getFont(context, fontRes)
                recycle()
                font
            }

            val teamAway = game.teams.away
            val teamHome = game.teams.home
            // For abbreviation nyy with 10 wins and 5 losses the label is "NYY (10-5)"; the
            // bracketed part is passed to span with the header colour and the regular font.
            val awayText = "${teamAway.team.abbreviation?.uppercase()} (${teamAway.leagueRecord.wins}-${teamAway.leagueRecord.losses})"
            val sAway = SpannableString(awayText)
            sAway.span("(${teamAway.leagueRecord.wins}-${teamAway.leagueRecord.losses})", false, color, bmFontRegular, null)
            binding.tvAwayTeam.text = sAway

            val homeText = "${teamHome.team.abbreviation?.uppercase()} (${teamHome.leagueRecord.wins}-${teamHome.leagueRecord.losses})"
            val sHome = SpannableString(homeText)
            sHome.span("(${teamHome.leagueRecord.wins}-${teamHome.leagueRecord.losses})", false, color, bmFontRegular, null)
            binding.tvHomeTeam.text = sHome

            // List index i fills inning cell i+1, so a game in the 5th leaves cells 6 to 9 empty
            // and innings past the ninth are not shown; a missing linescore blanks every cell,
            // clearing values left by a recycled row.
            listOf(binding.tvAwayInning1, binding.tvAwayInning2, binding.tvAwayInning3, binding.tvAwayInning4,
                binding.tvAwayInning5, binding.tvAwayInning6, binding.tvAwayInning7, binding.tvAwayInning8,
                binding.tvAwayInning9
            ).forEachIndexed { inning, innings ->
                innings.text = game.linescore?.innings?.getOrNull(inning)?.away?.runs?.toString() ?: ""
            }
            // Totals come from the linescore team summary, not from summing the innings, and are
            // blank when that summary is absent.
            binding.tvAwayRuns.text = game.linescore?.teams?.away?.runs?.toString() ?: ""
            binding.tvAwayHits.text = game.linescore?.teams?.away?.hits?.toString() ?: ""
            binding.tvAwayErrors.text = game.linescore?.teams?.away?.errors?.toString() ?: ""

            listOf(binding.tvHomeInning1, binding.tvHomeInning2, binding.tvHomeInning3, binding.tvHomeInning4,
                binding.tvHomeInning5, binding.tvHomeInning6, binding.tvHomeInning7, binding.tvHomeInning8,
                binding.tvHomeInning9
            ).forEachIndexed { inning, innings ->
                innings.text = game.linescore?.innings?.getOrNull(inning)?.home?.runs?.toString() ?: ""
            }
            binding.tvHomeRuns.text = game.linescore?.teams?.home?.runs?.toString() ?: ""
            binding.tvHomeHits.text = game.linescore?.teams?.home?.hits?.toString() ?: ""
            binding.tvHomeErrors.text = game.linescore?.teams?.home?.errors?.toString() ?: ""
        }
    }

    internal inner class MLBMatchPreviewHolder(private val binding: ItemBmBaseballMatchPreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Shows an MLB game preview with logos keyed by team id, team names, bracketed league
         * records, and each side's probable pitcher line.
         */
        fun bind(match: MLBGame) {
            val context = binding.root.context
            val team1Url = "https://cdn.example/club/equipos/${match.teams.away.team.id}.png"
            Glide.with(context).load(team1Url).into(binding.ivAway)
            binding.tvAway.text = match.teams.away.team.teamName
            binding.tvAwayLeagueRecord.text = "(${match.teams.away.leagueRecord.wins}-${match.teams.away.leagueRecord.losses})"
            binding.tvAwayInfo.apply {
                match.teams.away.probablePitcher?.also {
                    // Takes the first stats entry whose type is single-season and whose group is
                    // pitching; if none matches, or the pitcher has no stats, each value prints as
                    // a dash, giving "(---, - ERA)".
                    val stats = it.stats?.firstOrNull { stats ->
                            stats.type.displayName == "statsSingleSeason" && stats.group.displayName == "pitching"
                        }?.stats
                    val suffix = "(${stats?.wins ?: "-"}-${stats?.losses ?: "-"}, ${stats?.era ?: "-"} ERA)"
                    val suffixText = SpannableString("${it.initLastName} $suffix")
                    // Only the bracketed part gets the secondary colour. For "J. Smith" with a
                    // 10-5 record and a 3.20 ERA, the text is "J. Smith (10-5, 3.20 ERA)", and the
                    // span runs from index 9 to the end.
                    val start = suffixText.indexOf(suffix)
                    suffixText.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.baseball_secondaryText)), start, start + suffix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    text = suffixText
                } ?: run {
                    text = ""
                }
            }

            val team2Url = "https://cdn.example/club/equipos/${match.teams.home.team.id}.png"
            Glide.with(context).load(team2Url).into(binding.ivHome)
            binding.tvHome.text = match.teams.home.team.teamName
            binding.tvHomeLeagueRecord.text = "(${match.teams.home.leagueRecord.wins}-${match.teams.home.leagueRecord.losses})"
            binding.tvHomeInfo.apply {
                // The home side repeats the away logic; here the no-pitcher case sets null, which
                // a TextView shows as empty.
                match.teams.home.probablePitcher?.also {
                    val stats = it.stats?.firstOrNull { stats ->
                            stats.type.displayName == "statsSingleSeason" && stats.group.displayName == "pitching"
                        }?.stats
                    val suffix = "(${stats?.wins ?: "-"}-${stats?.losses ?: "-"}, ${stats?.era ?: "-"} ERA)"
                    val suffixText = SpannableString("${it.initLastName} $suffix")
                    val start = suffixText.indexOf(suffix)
                    suffixText.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.baseball_secondaryText)), start, start + suffix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    text = suffixText
                } ?: run {
                    text = null
                }
            }
        }
    }
}
