/*
 * Carries one team's pitching totals as a single value that Java serialization can write whole,
 * since it implements Serializable.
 */
package com.prilero.charros.models

import java.io.Serializable

/**
 * Every stat is a mutable String, so values such as era or ip must be parsed before arithmetic.
 */
data class MLBTeamPitchingStat (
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
        var gf: String
) : Serializable
