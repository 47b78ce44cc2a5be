/*
 * Fills a RecyclerView row with one MLB game: team logos loaded through Glide, names, scores,
 * venue, and per-side info text chosen by the game's status code. Subclasses supply the concrete
 * views through the abstract getters, and bind reads only from the MLBGame passed in. Before the
 * status branch, bind hides the tickets and status views, and each branch then shows only what its
 * state needs. When a linescore is present, the inning label, base runners and linescore
 * indicators are refreshed at the end.
 */
package com.sollezo.baseball.ui.results

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.baseball.extensions.formatStatsApiDate
import com.sollezo.baseball.mlb.models.MLBGame
import com.sollezo.baseball.ui.components.InningView
import com.sollezo.baseball.ui.components.LinescoreIndicatorsView
import com.bumptech.glide.Glide

/**
 * The getters with nullable return types are for views a subclass layout may lack; bind reaches
 * them only through safe calls, so an absent view is skipped.
 */
abstract class BaseBMBaseballHolder(v: View): RecyclerView.ViewHolder(v) {
    abstract fun getTvAwayScore(): TextView?
    abstract fun getIvAway(): ImageView
    abstract fun getTvAwayTeam(): TextView
    abstract fun getTvAwayInfo(): TextView
    abstract fun getTvHomeScore(): TextView?
    abstract fun getIvHome(): ImageView
    abstract fun getTvHomeTeam(): TextView
    abstract fun getTvHomeInfo(): TextView
    abstract fun getTvStatus(): TextView
    abstract fun getTvTickets(): TextView
    abstract fun getTvVenue(): TextView
    abstract fun getInningView(): InningView
    abstract fun getLinescoreIndicators(): LinescoreIndicatorsView?

    abstract fun getLiveLayout(): ConstraintLayout?

    @SuppressLint("SetTextI18n")
    open fun bind(game: MLBGame) {
        // The logo URL is built from the team id, and Glide ties the load to itemView's lifecycle.
        val awayLogoUrl = "https://cdn.example/baseball/teams/${game.teams.away.team.id}.png"
        Glide.with(itemView).load(awayLogoUrl).into(getIvAway())
        getTvAwayTeam().text = game.teams.away.team.teamName
        getTvAwayScore()?.text = game.teams.away.score.toString()

        val homeLogoUrl = "https://cdn.example/baseball/teams/${game.teams.home.team.id}.png"
        Glide.with(itemView).load(homeLogoUrl).into(getIvHome())
        getTvHomeTeam().text = game.teams.home.team.teamName
        getTvHomeScore()?.text = game.teams.home.score.toString()

        getTvVenue().text = game.venue.name

        // Rows are recycled, so these two views are hidden first and only the branches that need
        // them make them visible again.
        getTvTickets().visibility = View.GONE
        getTvStatus().visibility = View.GONE

        when(game.status.statusCode) {
            "S", "P", "PW", "PR" -> { //scheduled
                getTvStatus().text = game.gameDate.formatStatsApiDate("HH:mm 'Hrs'")
                getTvStatus().visibility = View.VISIBLE
                getLiveLayout()?.visibility = View.GONE
                getTvAwayScore()?.visibility = View.GONE
                getTvHomeScore()?.visibility = View.GONE

                // With a probable pitcher, the text reads name followed by wins-losses and ERA
                // from the first single-season pitching stats entry, with "-" for any missing
                // value. Without one, the team's league record is used; for example, 5 wins and 3
                // losses gives "(5-3)".
                val awayInfoTxt: CharSequence? = game.teams.away.probablePitcher?.let {
                    val pitcherStats = it.stats?.firstOrNull {
                        it.type.displayName == "statsSingleSeason" && it.group.displayName == "pitching"
                    }?.stats

                    return@let String.format(
                        "%s (%s-%s, %s ERA)",
                        it.initLastName,
                        pitcherStats?.wins ?: "-",
                        pitcherStats?.losses ?: "-",
                        pitcherStats?.era ?: "-"
                    )
                } ?: String.format("(%d-%d)",
                    game.teams.away.leagueRecord.wins,
                    game.teams.away.leagueRecord.losses
                )
                getTvAwayInfo().text = awayInfoTxt

                val homeInfoTxt: CharSequence? = game.teams.home.probablePitcher?.let {
                    val pitcherStats = it.stats?.firstOrNull {
                        it.type.displayName == "statsSingleSeason" && it.group.displayName == "pitching"
                    }?.stats

                    // On the home side, missing wins and losses fall back to 0 rather than "-", to
                    // match the %d placeholders.
                    return@let String.format(
                        "%s (%d-%d, %s ERA)",
                        it.initLastName,
                        pitcherStats?.wins ?: 0,
                        pitcherStats?.losses ?: 0,
                        pitcherStats?.era ?: "-"
                    )
                } ?: String.format("(%d-%d)",
                    game.teams.home.leagueRecord.wins,
                    game.teams.home.leagueRecord.losses
                )
                getTvHomeInfo().text = homeInfoTxt
            }
            "I" -> { //in progress
                getTvTickets().visibility = View.GONE
                getTvStatus().visibility = View.GONE
                getTvAwayScore()?.visibility = View.VISIBLE
                getTvHomeScore()?.visibility = View.VISIBLE
                getLiveLayout()?.visibility = View.VISIBLE

                val pitcherStats = game.linescore?.defense?.pitcher?.stats?.firstOrNull {
                    it.type.displayName == "statsSingleSeason" && it.group.displayName == "pitching"
                }?.stats
                // If the linescore or pitcher is absent, the safe-call chain yields null and
                // String.format prints "null" for the name.
                val pitcherTxt = String.format(
                    "%s (%s-%s, %s ERA)",
                    game.linescore?.defense?.pitcher?.initLastName,
                    pitcherStats?.wins ?: "-",
                    pitcherStats?.losses ?: "-",
                    pitcherStats?.era ?: "-"
                )

                val batStats = game.linescore?.offense?.batter?.stats?.firstOrNull {
                    it.type.displayName == "statsSingleSeason" && it.group.displayName == "hitting"
                }?.stats
                val batTxt = String.format(
                    "%s (%s-%s, %s AVG)",
                    game.linescore?.offense?.batter?.initLastName,
                    batStats?.wins ?: "-",
                    batStats?.losses ?: "-",
                    batStats?.avg ?: "-"
                )

                val offenseTeam = game.linescore?.offense?.team
                // When the home team is on offense, home is batting, so away shows the pitcher.
                // When the offense team is unknown, the else branch is taken and away gets the
                // batter.
                if (offenseTeam != null && game.teams.home.team.id == offenseTeam.id) {
                    getTvAwayInfo().text = pitcherTxt
                    getTvHomeInfo().text = batTxt
                } else {
                    getTvAwayInfo().text = batTxt
                    getTvHomeInfo().text = pitcherTxt
                }

            }
            "F", "O", "DG", "DI", "DR", "FR" -> { //over/final
                getTvStatus().text = game.status.detailedState
                getTvStatus().visibility = View.VISIBLE

                getTvAwayScore()?.visibility = View.VISIBLE
                getTvHomeScore()?.visibility = View.VISIBLE
                getTvTickets().visibility = View.GONE
                getLiveLayout()?.visibility = View.GONE

                // This is null when there is no winning pitcher. It is an empty string when there
                // is one but no single-season pitching entry.
                val pgStats = game.decisions?.winner?.let { player ->
                    return@let player.stats?.firstOrNull {
                        it.type.displayName == "statsSingleSeason" && it.group.displayName == "pitching"
                    }?.stats?.let {
                        String.format("PG: %s (%d-%d, %s ERA)", player.initLastName, it.wins, it.losses, it.era)
                    } ?: ""
                }

                val svStats = game.decisions?.save?.let {
                    val stats = it.stats?.firstOrNull { s ->
                        s.type.displayName == "statsSingleSeason" && s.group.displayName == "pitching"
                    }?.stats

                    String.format("SV: %s (%s)", it.initLastName, stats?.saves ?: "-")
                }

                // listOfNotNull drops the missing winner or save lines, and the remaining lines
                // are stacked with a newline.
                val win = listOfNotNull(pgStats, svStats).joinToString("\n")

                val lose = game.decisions?.loser?.let { player ->
                    val stats = player.stats?.firstOrNull {
                        it.type.displayName == "statsSingleSeason" && it.group.displayName == "pitching"
                    }?.stats

                    String.format("PP: %s (%d-%d, %s ERA)", player.initLastName, stats?.wins ?: 0, stats?.losses ?: 0, stats?.era ?: "-")
                } ?: ""

                // This is true only when home strictly leads. Home then gets the winner and save
                // lines and away gets the loser line, while equal scores send the win text to
                // away.
                val winner = game.teams.home.score > game.teams.away.score

                getTvAwayInfo().text = if (winner) lose else win
                getTvHomeInfo().text = if (winner) win else lose
            }
            // any other status
            else -> {
                getTvTickets().visibility = View.GONE
                getTvStatus().visibility = View.GONE
                getLiveLayout()?.visibility = View.VISIBLE
                getTvAwayScore()?.visibility = View.GONE
                getTvHomeScore()?.visibility = View.GONE

                getTvAwayInfo().text = ""
                getTvHomeInfo().text = ""
            }
        }

        // The inning view and indicators are updated only when a linescore exists.
        game.linescore?.let {
            // The label is the inning number plus "A" for top or "B" for bottom; for example, the
            // bottom of the 3rd gives "3B".
            val inning = String.format("%s%s", it.currentInning.toString(), if (it.isTopInning) "A" else "B")
            getInningView().setInningNumber(inning)

            // Each base is shown as occupied when the offense has a runner object on it.
            getInningView().setBase1State(it.offense.first != null)
            getInningView().setBase2State(it.offense.second != null)
            getInningView().setBase3State(it.offense.third != null)

            getLinescoreIndicators()?.setLinescore(it)
        }

    }
}
