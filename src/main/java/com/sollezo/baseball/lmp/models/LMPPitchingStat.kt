/*
 * Holds one pitcher's line of statistics with a team and name. Every value, counts and rates
 * alike, is a String, so callers must parse before arithmetic; compared as text, "10" sorts before
 * "9".
 */
package com.sollezo.baseball.lmp.models

data class LMPPitchingStat(
    val milb_id: String,
    val name: String,
    val team: String,
    val w: String,
    val l: String,
    val era: String,
    val g: String,
    val cg: String,
    val sho: String,
    val sv: String,
    val ip: String,
    val h: String,
    val r: String,
    val er: String,
    val hr: String,
    val hbp: String,
    val bb: String,
    val so: String,
    val whip: String,
    val hld: String,
    val gf: String,
)
