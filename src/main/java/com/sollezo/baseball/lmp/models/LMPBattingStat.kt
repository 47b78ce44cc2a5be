/*
 * Holds one player's batting line. Every figure, including rates such as avg and ops, is typed as
 * String, so callers must parse it before doing any math.
 */
package com.sollezo.baseball.lmp.models

data class LMPBattingStat(
    val milb_id: String,
    val name: String,
    val team: String,
    val g: String,
    val ab: String,
    val r: String,
    val h: String,
    val h2b: String,
    val h3b: String,
    val hr: String,
    val rbi: String,
    val tb: String,
    val bb: String,
    val so: String,
    val sb: String,
    val cs: String,
    val obp: String,
    val slg: String,
    val avg: String,
    val ops: String
)
