/*
 * Holds one row of team pitching figures, every value stored as a String, so callers must parse
 * any numbers themselves.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

/**
 * All twenty fields are var, so a row can be changed in place, and the data class equals, hashCode
 * and copy cover every field.
 */
data class MLBTeamPitchingStat(
    var team: String,
    var teamId: String,
    var w: String,
    var l: String,
    var era: String,
    var g: String,
    var cg: String,
    var sho: String,
    var sv: String,
    var ip: String,
    var h: String,
    var r: String,
    var er: String,
    var hr: String,
    var hbp: String,
    var bb: String,
    var so: String,
    var whip: String,
    var hld: String,
    var gf: String,
): Serializable
