/*
 * Defines one row of the calendar table: a match with its schedule, competition fields and both
 * teams' details stored flat in columns. It implements Serializable, and two Team references are
 * kept outside the table.
 */
package com.sollezo.teams.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.sollezo.teams.models.Team
import java.io.Serializable

/**
 * Room does not generate the primary key, so every insert must supply its own id; isLocal and
 * isImportant are stored as integers that default to 0.
 */
@Entity(tableName = "calendar")
data class CalendarMatch (
    @PrimaryKey(autoGenerate = false)
    val id: String,
    val description: String? = null,
    val date: Long? = null,
    val hour: String? = null,
    val venue: String? = null,
    val teamId: String? = null,
    val round: String? = null,
    val league: String? = null,
    val tournament: String? = null,
    val bmId: Int? = null,
    val feedId: Int? = null,
    val isLocal: Int = 0,
    val isImportant: Int = 0,

    @ColumnInfo(name = "homeTeamId")
    var homeTeamId: Int? = null,

    @ColumnInfo(name = "homeTeamName")
    var homeTeamName: String? = null,

    @ColumnInfo(name = "homeTeamShortName")
    var homeTeamShortName: String? = null,

    @ColumnInfo(name = "homeTeamLogo")
    var homeTeamLogo: String? = null,

    @ColumnInfo(name = "awayTeamId")
    var awayTeamId: Int? = null,

    @ColumnInfo(name = "awayTeamName")
    var awayTeamName: String? = null,

    @ColumnInfo(name = "awayTeamShortName")
    var awayTeamShortName: String? = null,

    @ColumnInfo(name = "awayTeamLogo")
    var awayTeamLogo: String? = null
    ): Serializable {

    /**
     * Because of Ignore, this Team is not stored, and it stays null after a row is read until code
     * sets it.
     */
    @Ignore
    var homeTeam: Team? = null

    /**
     * Like homeTeam, this is not stored; only the flat awayTeam columns reach the table.
     */
    @Ignore
    var awayTeam: Team? = null
}
