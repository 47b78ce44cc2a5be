/*
 * Holds one team's batting line as mutable fields, with every figure stored as text.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

/**
 * Sorting or arithmetic needs parsing first, since as strings "10" sorts before "9".
 */
data class MLBTeamBattingStat(
    var team: String,
    var teamId: String,
    var g: String,
    var ab: String,
    var r: String,
    var h: String,
    var h2b: String,
    var h3b: String,
    var hr: String,
    var rbi: String,
    var tb: String,
    var bb: String,
    var so: String,
    var sb: String,
    var cs: String,
    var obp: String,
    var slg: String,
    var avg: String,
    var ops: String,
) : Serializable
