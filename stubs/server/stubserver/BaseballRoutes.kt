// Stand-in backend routes for the baseball area (see StubServer.kt): the LMP API (standings, leaders,
// team statistics), the LMB statistics API, the MLB stats API (schedule, standings, seasons, live game
// feed) and the club's storage file of standing priorities. Games are seeded days from today; a past
// game is final, today's game with plays is live and shows one more play every 20 seconds, later
// games are scheduled. Records, standings, rates, box scores and line scores are computed from the
// results and plays. Data: stubs/server/data/baseball.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

private const val LMP_API = "api.lmp.mx/3.0.0"
private const val STATS_API = "statsapi.mlb.com/api"
private const val LMB_API = "lmb.com.mx/estadisticas/api"
private const val LMP = 132

/** Hit events and the bases they are worth. */
private val HITS = mapOf("Sencillo" to 1, "Doble" to 2, "Triple" to 3, "Jonrón" to 4)
private const val WALK = "Base por bolas"
private const val STRIKEOUT = "Ponche"

/** Pitch letters of the play data: call code and text. */
private val PITCHES = mapOf('B' to ("B" to "Bola"), 'S' to ("S" to "Strike"), 'F' to ("F" to "Foul"), 'X' to ("X" to "En juego"))

private class League(val id: Int, val sport: Int, val name: String, val season: String, val startDay: Long, val endDay: Long,
                     val halfDay: Int?, val divisions: Map<String, String>)

private class Team(row: JsonArray) {
    val id = row[0].asInt
    val code: String = row[1].asString
    val name: String = row[2].asString
    val teamName: String = row[3].asString
    val abbreviation: String = row[4].asString
    val location: String = row[5].asString
    val league = row[6].asInt
    val division = row[7].asInt
    val venue: String = row[8].asString
}

private class Person(row: JsonArray) {
    val id = row[0].asInt
    val name: String = row[1].asString
    val number: String = row[2].asString
    val position: String = row[3].asString
    val team = row[4].asInt
    /** Bats and throws, e.g. "S/R". */
    val hands = row[5].asString.split('/')
}

/** One plate appearance: inning, half, batter, pitcher, event, text, RBI, outs after it, pitches, who scored. */
private class Play(row: JsonArray) {
    val inning = row[0].asInt
    val top = row[1].asString == "top"
    val batter = row[2].asInt
    val pitcher = row[3].asInt
    val event: String = row[4].asString
    val description: String = row[5].asString
    val rbi = row[6].asInt
    val outs = row[7].asInt
    val pitches: String = row[8].asString
    val scorers = row[9].asJsonArray.map { it.asInt }
    var outsBefore = 0
}

/** A game: teams are [away, home]; runs by inning, hits and errors are [away, home]; sp the starters. */
private class Game(val pk: Int, val league: Int, val day: Long, val time: String, val teams: List<Int>, val runs: List<List<Int>>?,
                   val hits: List<Int>?, val errors: List<Int>?, val sp: List<Int?>?, val live: Int?, val plays: JsonArray?)

/** A team's results in a table. */
private class Line(val team: Team) {
    var w = 0
    var l = 0
    var scored = 0
    var allowed = 0
    val results = mutableListOf<Boolean>()
    val pct get() = if (w + l == 0) 0.0 else w.toDouble() / (w + l)
}

class BaseballStore internal constructor(league: JsonObject, games: JsonObject, stats: JsonObject) {
    private val gson = StubServer.gson
    private val leagues = gson.fromJson(league["leagues"], Array<League>::class.java).associateBy { it.id }
    private val teams = league.getAsJsonArray("teams").map { Team(it.asJsonArray) }.associateBy { it.id }
    private val people = league.getAsJsonArray("people").map { Person(it.asJsonArray) }.associateBy { it.id }
    private val games = gson.fromJson(games["games"], Array<Game>::class.java).toList()
    private val lmp = stats.getAsJsonObject("lmp")
    private val lmb = stats.getAsJsonObject("lmb")
    internal val priorities: JsonArray = stats.getAsJsonArray("priorities")
    private val today = LocalDate.now()
    private val seededAt = System.currentTimeMillis()

    // ---------- games ----------

    private fun Game.date(): LocalDate = today.plusDays(day)

    private fun Game.start() = date().atTime(LocalTime.parse(time)).atZone(ZoneId.systemDefault())

    /** F final, L live, P scheduled. */
    private fun Game.code() = when {
        day < 0 -> "F"
        day == 0L && live != null -> "L"
        else -> "P"
    }

    /** The plays so far: a live game starts with [Game.live] of them and shows one more every 20 seconds. */
    private fun Game.plays(): List<Play> {
        val all = plays?.map { Play(it.asJsonArray) }.orEmpty()
        val shown = if (code() == "L") all.take(live!! + ((System.currentTimeMillis() - seededAt) / 20_000).toInt()) else all
        shown.forEachIndexed { i, p -> p.outsBefore = shown.getOrNull(i - 1)?.takeIf { it.inning == p.inning && it.top == p.top }?.outs ?: 0 }
        return shown
    }

    /** Runs by inning, [away, home]: counted from the plays when the game has them. */
    private fun Game.innings(): List<List<Int>> {
        if (plays == null) return runs.orEmpty()
        val plays = plays()
        val last = plays.maxOfOrNull { it.inning } ?: 0
        return listOf(true, false).map { top -> (1..last).map { n -> plays.filter { it.inning == n && it.top == top }.sumOf { it.scorers.size } } }
    }

    private fun Game.score(side: Int) = innings().getOrNull(side)?.sum() ?: 0

    private fun Game.hits(side: Int) =
        if (plays == null) hits?.getOrNull(side) ?: 0 else plays().count { it.top == (side == 0) && it.event in HITS }

    // ---------- records ----------

    /** The league's teams by winning percentage, from its final games (of one half when [half] is 1 or 2). */
    private fun table(league: Int, half: Int?): List<Line> {
        val lines = teams.values.filter { it.league == league }.associate { it.id to Line(it) }
        val halfDay = leagues.getValue(league).halfDay ?: 0
        games.filter { it.league == league && it.code() == "F" && (half == null || (it.day < halfDay) == (half == 1)) }
            .sortedBy { it.start() }
            .forEach { game ->
                game.teams.forEachIndexed { side, id ->
                    val line = lines.getValue(id)
                    val (mine, theirs) = game.score(side) to game.score(1 - side)
                    if (mine > theirs) line.w++ else line.l++
                    line.scored += mine
                    line.allowed += theirs
                    line.results += mine > theirs
                }
            }
        return lines.values.sortedWith(compareByDescending<Line> { it.pct }.thenByDescending { it.w }.thenBy { it.l })
    }

    private fun Line.pctText() = "%.3f".format(Locale.ROOT, pct).removePrefix("0")

    private fun Line.gamesBack(leader: Line) = ((leader.w - w) + (l - leader.l)) / 2.0

    private fun Line.gamesBackText(leader: Line) = gamesBack(leader).let { if (it == 0.0) "-" else "%.1f".format(Locale.ROOT, it) }

    /** "W2" after two wins in a row, "L1" after a loss; null before any game. */
    private fun Line.streak() = results.lastOrNull()?.let { last -> (if (last) "W" else "L") + results.takeLastWhile { it == last }.size }

    private fun record(line: Line) = mapOf("wins" to line.w, "losses" to line.l, "pct" to line.pctText())

    // ---------- statistics ----------

    private fun rate(a: Int, b: Int) = if (b == 0) 0.0 else a.toDouble() / b

    private fun Double.average() = "%.3f".format(Locale.ROOT, this).removePrefix("0")

    /** The LMP rows of "batting" or "pitching", with the rates computed from the counts. */
    private fun lmpRows(mode: String): List<Map<String, String>> {
        val table = lmp.getAsJsonObject(mode) ?: throw HttpError(400, "Modo no válido: $mode")
        val columns = table.getAsJsonArray("columns").map { it.asString }
        return table.getAsJsonArray("rows").map { row ->
            val r = columns.zip(row.asJsonArray.map { it.asString }).toMap()
            val n = { key: String -> r.getValue(key).toInt() }
            if (mode == "batting") {
                val tb = n("h") + n("h2b") + 2 * n("h3b") + 3 * n("hr")
                val obp = rate(n("h") + n("bb"), n("ab") + n("bb"))
                val slg = rate(tb, n("ab"))
                r + mapOf("tb" to "$tb", "avg" to rate(n("h"), n("ab")).average(), "obp" to obp.average(), "slg" to slg.average(),
                    "ops" to (obp + slg).average())
            } else {
                val outs = r.getValue("ip").substringBefore('.').toInt() * 3 + r.getValue("ip").substringAfter('.', "0").toInt()
                r + mapOf("era" to "%.2f".format(Locale.ROOT, n("er") * 27.0 / outs), "whip" to "%.2f".format(Locale.ROOT, (n("bb") + n("h")) * 3.0 / outs))
            }
        }
    }

    private fun lmpRow(mode: String, id: Int) = lmpRows(mode).firstOrNull { it["milb_id"] == id.toString() }

    /** LMP leaders: every player sorted by the asked column and order, the first [limit]. */
    fun leaders(call: Call): Any {
        val column = call.param("column")
        val rows = if (call.query["year"] == null || call.query["year"] == lmp["year"].asString) lmpRows(call.param("mode")) else emptyList()
        if (rows.isNotEmpty() && column !in rows[0]) throw HttpError(400, "Columna desconocida: $column")
        val sorted = if (call.query["order"] == "asc") rows.sortedBy { it.getValue(column).toDouble() } else rows.sortedByDescending { it.getValue(column).toDouble() }
        return mapOf("response" to sorted.take(call.query["limit"]?.toInt() ?: 10))
    }

    /** The players of an LMP team in one mode. */
    fun teamStatistics(call: Call): Any {
        val team = call.param("team")
        if (teams.values.none { it.league == LMP && it.code == team }) throw HttpError(404, "Equipo no encontrado")
        return mapOf("response" to lmpRows(call.param("mode")).filter { it["team"] == team }.take(call.query["limit"]?.toInt() ?: 200))
    }

    /** LMB player statistics: sorted by the asked stat and order, ten a page. */
    fun lmbPlayers(call: Call): Any {
        val table = lmb.getAsJsonObject(call.param("categoryType")) ?: throw HttpError(400, "Categoría no válida")
        val columns = table.getAsJsonArray("columns").map { it.asString }
        val sortBy = call.query["sortBy"] ?: columns[2]
        val key = mapOf("avg" to "PRO", "era" to "EFE")[sortBy] ?: sortBy.uppercase()
        if (key !in columns) throw HttpError(400, "Estadística desconocida: $sortBy")
        val rows = if (call.query["year"] == null || call.query["year"] == lmb["year"].asString) table.getAsJsonArray("rows").map { row ->
            columns.zip(row.asJsonArray.map { it.asString }).toMap()
        } else emptyList()
        val sorted = if (call.query["order"] == "asc") rows.sortedBy { it.getValue(key).toDouble() } else rows.sortedByDescending { it.getValue(key).toDouble() }
        val page = (call.query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        return mapOf("player_stats" to sorted.drop((page - 1) * 10).take(10).map { r ->
            mapOf("name" to r["name"], "team_name" to r["team_name"],
                "team_logo_url" to "https://cdn.example/lmb/teams/${r.getValue("team_name").lowercase().replace(' ', '-')}.png",
                "stats" to columns.drop(2).map { mapOf("short_name" to it, "value" to r[it]) })
        })
    }

    // ---------- LMP standings ----------

    /** General, first- and second-half tables, and the points each half gives by place (8, 7.5, 7, ...). */
    fun lmpStanding(): Any {
        val halves = listOf(null, 1, 2).map { table(LMP, it) }
        val points = halves.drop(1).map { half -> half.mapIndexed { place, line -> line.team.id to 8 - place * 0.5 }.toMap() }
        val pointsOf = { id: Int -> points[0].getValue(id) + points[1].getValue(id) }
        val rows = halves.mapIndexed { h, half ->
            half.map { line ->
                mapOf("id" to line.team.code, "name" to line.team.name, "team_name" to line.team.teamName, "wins" to line.w, "losses" to line.l,
                    "percent" to line.pctText(), "gb" to line.gamesBackText(half[0]), "strk" to line.streak(), "header" to "",
                    "pts" to if (h == 0) pointsOf(line.team.id) else points[h - 1].getValue(line.team.id),
                    "run_average" to "%.2f".format(Locale.ROOT, rate(line.scored - line.allowed, line.w + line.l)), "description" to "")
            }
        }
        val priority = priorities.associate { it.asJsonObject["teamID"].asString to it.asJsonObject["priority"].asInt }
        val totals = halves[0].sortedByDescending { pointsOf(it.team.id) }.map { line ->
            mapOf("id" to line.team.code, "name" to line.team.name, "team_name" to line.team.teamName, "percent" to line.pctText(),
                "run_average" to "%.2f".format(Locale.ROOT, rate(line.scored - line.allowed, line.w + line.l)),
                "first" to points[0].getValue(line.team.id).toString(), "second" to points[1].getValue(line.team.id).toString(),
                "total" to pointsOf(line.team.id).toString(), "priority" to (priority[line.team.code] ?: 0), "description" to "")
        }
        return mapOf("response" to mapOf("general" to rows[0], "first" to rows[1], "second" to rows[2], "points" to totals))
    }

    // ---------- MLB stats API ----------

    private fun team(id: Int) = teams.getValue(id).let { t ->
        mapOf("id" to t.id, "name" to t.name, "link" to "/api/v1/teams/${t.id}", "teamCode" to t.code, "teamName" to t.teamName,
            "abbreviation" to t.abbreviation, "locationName" to t.location, "venue" to venue(t),
            "league" to mapOf("id" to t.league, "name" to leagues[t.league]?.name, "link" to "/api/v1/league/${t.league}"))
    }

    /**
     * Venue ids reuse the home team's id here, whereas the MLB stats API gives each venue an id of
     * its own.
     */
    private fun venue(t: Team) = mapOf("id" to t.id, "name" to t.venue, "link" to "/api/v1/venues/${t.id}")

    /** A person with the season lines of the LMP statistics. */
    private fun player(id: Int?): Map<String, Any?>? {
        val p = people[id] ?: return null
        val first = p.name.substringBefore(' ')
        val last = p.name.substringAfter(' ')
        fun season(group: String, stats: Map<String, Any?>) =
            mapOf("type" to mapOf("displayName" to "statsSingleSeason"), "group" to mapOf("displayName" to group), "stats" to stats)
        val seasonStats = listOfNotNull(
            lmpRow("batting", p.id)?.let { season("hitting", mapOf("avg" to it["avg"], "hits" to it.getValue("h").toInt(), "homeRuns" to it.getValue("hr").toInt(), "rbi" to it.getValue("rbi").toInt())) },
            lmpRow("pitching", p.id)?.let { season("pitching", mapOf("wins" to it.getValue("w").toInt(), "losses" to it.getValue("l").toInt(), "era" to it["era"], "saves" to it.getValue("sv").toInt(), "inningsPitched" to it["ip"])) })
        return mapOf("id" to p.id, "link" to "/api/v1/people/${p.id}", "fullName" to p.name, "firstName" to first, "lastName" to last,
            "boxscoreName" to last, "lastInitName" to "$last, ${first.first()}", "initLastName" to "${first.first()} $last",
            "primaryNumber" to p.number, "primaryPosition" to mapOf("code" to p.position, "abbreviation" to p.position), "stats" to seasonStats,
            "batSide" to mapOf("code" to p.hands[0]), "pitchHand" to mapOf("code" to p.hands[1]))
    }

    /**
     * The detailed state here is Spanish text such as "En juego" and "Programado", while the MLB
     * stats API uses English states such as "In Progress" and "Scheduled".
     */
    private fun status(code: String) = when (code) {
        "F" -> listOf("Final", "F", "Final", "F")
        "L" -> listOf("Live", "I", "En juego", "I")
        else -> listOf("Preview", "S", "Programado", "S")
    }.let { (state, coded, detailed, status) ->
        mapOf("abstractGameState" to state, "codedGameState" to coded, "detailedState" to detailed, "statusCode" to status, "abstractGameCode" to code)
    }

    private fun teamLine(g: Game, side: Int) = mapOf("runs" to g.score(side), "hits" to g.hits(side), "errors" to (g.errors?.getOrNull(side) ?: 0))

    /** The line score; for a live game also the half being played, its outs, batter and pitcher. */
    private fun linescore(g: Game): Map<String, Any?> {
        val innings = g.innings()
        val plays = g.plays()
        val last = plays.lastOrNull()
        val live = g.code() == "L"
        val ended = last == null || last.outs == 3
        val top = when {
            !live -> false
            last == null -> true
            ended -> !last.top
            else -> last.top
        }
        val inning = if (live) (last?.inning ?: 1) + (if (ended && last?.top == false) 1 else 0) else innings.firstOrNull()?.size ?: 0
        val batting = if (top) 0 else 1
        val lineup = plays.filter { it.top == top }.map { it.batter }.distinct()
        val batter = plays.lastOrNull { it.top == top }?.batter?.let { lineup[(lineup.indexOf(it) + 1) % lineup.size] } ?: lineup.firstOrNull()
        val pitcher = plays.lastOrNull { it.top == top }?.pitcher ?: g.sp?.getOrNull(1 - batting)
        // Balls and strikes are always 0 in this line score, while the MLB stats API reports the
        // count of the current at-bat during a live game.
        return mapOf("currentInning" to inning, "currentInningOrdinal" to "${inning}º", "inningHalf" to if (top) "Top" else "Bottom",
            "isTopInning" to top, "scheduledInnings" to 9, "balls" to 0, "strikes" to 0, "outs" to if (!live) 3 else if (ended) 0 else last!!.outs,
            "innings" to (innings.firstOrNull()?.indices ?: IntRange.EMPTY).map { i ->
                mapOf("num" to i + 1, "ordinalNum" to "${i + 1}º", "away" to mapOf("runs" to innings[0][i]), "home" to mapOf("runs" to innings[1].getOrElse(i) { 0 }))
            },
            "teams" to mapOf("away" to teamLine(g, 0), "home" to teamLine(g, 1)),
            "offense" to mapOf("team" to team(g.teams[batting]), "batter" to if (live) player(batter) else null),
            "defense" to mapOf("team" to team(g.teams[1 - batting]), "pitcher" to if (live) player(pitcher) else null))
    }

    /** The starters of a final game take the decision: the winner's and the loser's. */
    private fun decisions(g: Game): Map<String, Any?>? {
        if (g.code() != "F") return null
        // Decisions here always go to the two starters and no save is given, whereas in the MLB
        // stats API the win and loss go to the pitchers of record, who may be relievers.
        val won = if (g.score(1) > g.score(0)) 1 else 0
        return mapOf("winner" to player(g.sp?.getOrNull(won)), "loser" to player(g.sp?.getOrNull(1 - won)))
    }

    private fun game(g: Game): Map<String, Any?> {
        val code = g.code()
        val records = table(g.league, null).associateBy { it.team.id }
        // The game type is always "R" and nine innings are always scheduled here, while the MLB
        // stats API reports each game's own type, such as spring training or postseason, and its
        // own scheduled length.
        return mapOf("gamePk" to g.pk, "link" to "/api/v1.1/game/${g.pk}/feed/live", "gameType" to "R", "season" to leagues.getValue(g.league).season,
            "gameDate" to g.start().toInstant().toString(), "dayNight" to if (LocalTime.parse(g.time).hour >= 18) "night" else "day",
            "scheduledInnings" to 9, "status" to status(code), "venue" to venue(teams.getValue(g.teams[1])),
            "teams" to listOf("away", "home").mapIndexed { side, name ->
                name to mapOf("leagueRecord" to record(records.getValue(g.teams[side])), "score" to g.score(side), "team" to team(g.teams[side]),
                    "probablePitcher" to if (code == "P") player(g.sp?.getOrNull(side)) else null,
                    "isWinner" to (code == "F" && g.score(side) > g.score(1 - side)))
            }.toMap(),
            "linescore" to if (code == "P") null else linescore(g), "decisions" to decisions(g))
    }

    /** Games by league, sport, team, game, day or days (MM/dd/yyyy), grouped by date. */
    fun schedule(call: Call): Any {
        fun ids(name: String) = call.query[name]?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
        fun day(name: String) = call.query[name]?.let {
            runCatching { LocalDate.parse(it, DateTimeFormatter.ofPattern("MM/dd/yyyy")) }.getOrElse { throw HttpError(400, "Fecha no válida: $it") }
        }
        val (leagueIds, sports, pks, team) = listOf(ids("leagueId"), ids("sportId"), ids("gamePks"), ids("teamId"))
        val (date, from, to) = listOf(day("date"), day("startDate"), day("endDate"))
        val found = games.filter { g ->
            (leagueIds == null || "${g.league}" in leagueIds) && (sports == null || "${leagues.getValue(g.league).sport}" in sports) &&
                (pks == null || "${g.pk}" in pks) && (team == null || g.teams.any { "$it" in team }) &&
                (date == null || g.date() == date) && (from == null || !g.date().isBefore(from)) && (to == null || !g.date().isAfter(to))
        }.sortedBy { it.start() }
        return mapOf("totalGames" to found.size, "totalGamesInProgress" to found.count { it.code() == "L" },
            "dates" to found.groupBy { it.date() }.map { (date, list) ->
                mapOf("date" to date.toString(), "totalGames" to list.size, "totalGamesInProgress" to list.count { it.code() == "L" }, "games" to list.map(::game))
            })
    }

    /** Division tables of the leagues, for each asked type (halves only in leagues that split their season). */
    fun standings(call: Call): Any {
        // Only regularSeason, firstHalf and secondHalf give tables here; any other type the MLB
        // stats API accepts, such as wildCard, yields no records.
        val types = call.query["standingsTypes"]?.split(',') ?: listOf("regularSeason")
        val records = call.param("leagueId").split(',').mapNotNull { leagues[it.trim().toIntOrNull()] }
            .filter { call.query["season"] == null || it.season == call.query["season"] }
            .flatMap { league ->
                types.filter { it == "regularSeason" || (league.halfDay != null && it in setOf("firstHalf", "secondHalf")) }.flatMap { type ->
                    val table = table(league.id, mapOf("firstHalf" to 1, "secondHalf" to 2)[type])
                    league.divisions.map { (id, name) ->
                        val division = table.filter { "${it.team.division}" == id }
                        mapOf("standingsType" to type, "division" to mapOf("id" to id, "name" to name, "link" to "/api/v1/divisions/$id"),
                            "lastUpdated" to Instant.now().toString(),
                            "teamRecords" to division.mapIndexed { rank, line ->
                                mapOf("team" to team(line.team.id), "divisionRank" to "${rank + 1}", "gamesPlayed" to line.w + line.l,
                                    "gamesBack" to line.gamesBackText(division[0]), "leagueRecord" to record(line), "wins" to line.w, "losses" to line.l,
                                    "runsScored" to line.scored, "runsAllowed" to line.allowed, "runDifferential" to line.scored - line.allowed,
                                    "streak" to mapOf("streakCode" to line.streak()))
                            })
                    }
                }
            }
        return mapOf("records" to records)
    }

    /** The league's season, its dates counted from today. */
    fun seasons(call: Call): Any = mapOf("seasons" to listOfNotNull(leagues[call.param("leagueId").toIntOrNull()]?.let { l ->
        val (start, end) = today.plusDays(l.startDay).toString() to today.plusDays(l.endDay).toString()
        // Only the single season of the asked league is returned, and an empty list for an unknown
        // league, whereas the MLB stats API's seasons/all lists many seasons.
        mapOf("seasonId" to l.season, "regularSeasonStartDate" to start, "regularSeasonEndDate" to end, "seasonStartDate" to start, "seasonEndDate" to end)
    }))

    // ---------- live game feed ----------

    private fun play(index: Int, p: Play): Map<String, Any?> {
        var (balls, strikes) = 0 to 0
        val events = p.pitches.mapIndexed { n, c ->
            val (code, text) = PITCHES[c] ?: throw IllegalStateException("pitch $c")
            when (c) {
                'B' -> balls++
                'S' -> strikes++
                'F' -> if (strikes < 2) strikes++
            }
            // pitchData is always empty here, while the MLB stats API fills it with pitch tracking
            // data such as speed and location when it has them.
            mapOf("details" to mapOf("description" to text, "code" to code, "call" to mapOf("code" to code, "description" to text),
                "isInPlay" to (c == 'X'), "isStrike" to (c == 'S' || c == 'F'), "isBall" to (c == 'B')),
                "count" to mapOf("balls" to balls, "strikes" to strikes, "outs" to p.outsBefore), "pitchNumber" to n + 1,
                "isPitch" to true, "type" to "pitch", "pitchData" to emptyMap<String, Any>())
        }
        // actionIndex and runnerIndex are always empty here, while the MLB stats API lists the
        // non-pitch events and runner movements of each plate appearance.
        return mapOf("result" to mapOf("type" to "atBat", "event" to p.event, "description" to p.description, "rbi" to p.rbi),
            "about" to mapOf("atBatIndex" to index, "halfInning" to if (p.top) "top" else "bottom", "inning" to p.inning, "isComplete" to true,
                "isScoringPlay" to p.scorers.isNotEmpty(), "hasOut" to (p.outs > p.outsBefore)),
            "count" to mapOf("balls" to balls, "strikes" to strikes, "outs" to p.outs),
            "matchup" to mapOf("batter" to person(p.batter), "pitcher" to person(p.pitcher)),
            "pitchIndex" to events.indices.toList(), "actionIndex" to emptyList<Int>(), "runnerIndex" to emptyList<Int>(),
            "playEvents" to events, "atBatIndex" to index)
    }

    private fun person(id: Int) = mapOf("id" to id, "fullName" to people[id]?.name, "link" to "/api/v1/people/$id")

    /** A player's line in this game, counted from the plays. */
    private fun gameLine(id: Int, plays: List<Play>): Map<String, Any?> {
        val batting = plays.filter { it.batter == id }
        val pitching = plays.filter { it.pitcher == id }
        val outs = pitching.sumOf { it.outs - it.outsBefore }
        val runs = pitching.sumOf { it.scorers.size }
        // leftOnBase is always 0, earned runs always equal runs and fielding is empty here, while
        // the MLB stats API counts each of these from the game.
        return mapOf(
            "batting" to mapOf("atBats" to batting.count { it.event != WALK }, "runs" to plays.count { id in it.scorers },
                "hits" to batting.count { it.event in HITS }, "doubles" to batting.count { HITS[it.event] == 2 },
                "triples" to batting.count { HITS[it.event] == 3 }, "homeRuns" to batting.count { HITS[it.event] == 4 },
                "rbi" to batting.sumOf { it.rbi }, "baseOnBalls" to batting.count { it.event == WALK },
                "strikeOuts" to batting.count { it.event == STRIKEOUT }, "leftOnBase" to 0),
            "pitching" to mapOf("inningsPitched" to "${outs / 3}.${outs % 3}", "outs" to outs, "hits" to pitching.count { it.event in HITS },
                "runs" to runs, "earnedRuns" to runs, "baseOnBalls" to pitching.count { it.event == WALK },
                "strikeOuts" to pitching.count { it.event == STRIKEOUT }, "homeRuns" to pitching.count { HITS[it.event] == 4 }),
            "fielding" to emptyMap<String, Any>())
    }

    private fun boxscore(g: Game, plays: List<Play>): Map<String, Any?> {
        val sides = listOf(0, 1).map { side ->
            val roster = people.values.filter { it.team == g.teams[side] }
            val batting = plays.filter { it.top == (side == 0) }
            val batters = batting.map { it.batter }.distinct()
            val pitchers = plays.filter { it.top != (side == 0) }.map { it.pitcher }.distinct()
            val extraBases = listOf("2B" to 2, "3B" to 3, "HR" to 4).mapNotNull { (label, bases) ->
                batting.filter { HITS[it.event] == bases }.groupingBy { people[it.batter]?.name }.eachCount()
                    .takeIf { it.isNotEmpty() }?.let { mapOf("label" to label, "value" to it.entries.joinToString("; ") { (name, n) -> "$name ($n)" }) }
            }
            mapOf("team" to team(g.teams[side]), "batters" to batters, "pitchers" to pitchers, "battingOrder" to batters,
                "bench" to roster.filter { it.id !in batters && it.position != "P" }.map { it.id },
                "bullpen" to roster.filter { it.id !in pitchers && it.position == "P" }.map { it.id },
                "info" to listOfNotNull(extraBases.takeIf { it.isNotEmpty() }?.let { mapOf("title" to "BATEO", "fieldList" to it) }),
                "note" to emptyList<Any>(),
                "players" to roster.associate { p ->
                    "ID${p.id}" to mapOf("person" to person(p.id), "jerseyNumber" to p.number, "battingOrder" to batters.indexOf(p.id) + 1,
                        "stats" to gameLine(p.id, plays),
                        "seasonStats" to mapOf("batting" to (lmpRow("batting", p.id)?.let {
                                mapOf<String, Any?>("avg" to it["avg"], "gamesPlayed" to it.getValue("g").toInt(), "runs" to it.getValue("r").toInt(),
                                    "hits" to it.getValue("h").toInt(), "homeRuns" to it.getValue("hr").toInt())
                            } ?: emptyMap<String, Any?>()),
                            "pitching" to mapOf("era" to (lmpRow("pitching", p.id)?.get("era") ?: "-")), "fielding" to emptyMap<String, Any>()))
                })
        }
        // The game info holds only the stadium and the date here, and each team's info only its
        // extra-base hits, while the MLB stats API box score carries further entries such as
        // umpires, weather and pitching notes.
        return mapOf("teams" to mapOf("away" to sides[0], "home" to sides[1]),
            "info" to listOf(mapOf("label" to "Estadio", "value" to teams.getValue(g.teams[1]).venue),
                mapOf("label" to "Fecha", "value" to g.date().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))))
    }

    /** The whole game: teams, players, status, plays, line score and box score. */
    fun liveFeed(call: Call): Any {
        val g = games.firstOrNull { "${it.pk}" == call.param("gamePk") } ?: throw HttpError(404, "Juego no encontrado")
        val plays = g.plays()
        val playsByInning = (1..(plays.maxOfOrNull { it.inning } ?: 0)).map { n ->
            val indices = plays.indices.filter { plays[it].inning == n }
            mapOf("startIndex" to indices.first(), "endIndex" to indices.last(), "top" to indices.filter { plays[it].top },
                "bottom" to indices.filter { !plays[it].top })
        }
        val allPlays = plays.mapIndexed(::play)
        return mapOf(
            "gameData" to mapOf("game" to mapOf("pk" to "${g.pk}", "type" to "R", "season" to leagues.getValue(g.league).season),
                "datetime" to mapOf("dateTime" to g.start().toInstant().toString(), "originalDate" to g.date().toString()),
                "status" to status(g.code()), "teams" to mapOf("away" to team(g.teams[0]), "home" to team(g.teams[1])),
                "players" to people.values.filter { it.team in g.teams }.associate { "ID${it.id}" to player(it.id) },
                "venue" to venue(teams.getValue(g.teams[1]))),
            "liveData" to mapOf(
                "plays" to mapOf("allPlays" to allPlays, "currentPlay" to allPlays.lastOrNull(),
                    "scoringPlays" to plays.indices.filter { plays[it].scorers.isNotEmpty() }, "playsByInning" to playsByInning),
                "linescore" to linescore(g), "boxscore" to boxscore(g, plays), "decisions" to decisions(g)))
    }
}

/** The baseball area's store, seeded from its data files after each reset. */
fun StubServer.baseball(): BaseballStore = store("baseball") {
    BaseballStore(StubServer.data("baseball/league.json").asJsonObject, StubServer.data("baseball/games.json").asJsonObject,
        StubServer.data("baseball/stats.json").asJsonObject)
}

fun StubServer.baseballRoutes() {
    fun on(pattern: String, handler: BaseballStore.(Call) -> Any?) =
        route("GET", pattern) { call -> baseball().let { store -> synchronized(store) { store.handler(call) } } }

    on("$LMP_API/standing") { lmpStanding() }
    on("$LMP_API/leaders") { leaders(it) }
    on("$LMP_API/teams/{team}/statistics") { teamStatistics(it) }
    on("$LMB_API/player") { lmbPlayers(it) }
    on("storage.example/club/baseball/lmp/standing_priorities.json") { priorities }
    on("$STATS_API/v1/schedule") { schedule(it) }
    on("$STATS_API/v1/standings") { standings(it) }
    on("$STATS_API/v1/seasons/all") { seasons(it) }
    on("$STATS_API/v1.1/game/{gamePk}/feed/live") { liveFeed(it) }
}
