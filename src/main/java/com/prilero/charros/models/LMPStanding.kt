/*
 * Holds one standing row: only wins and losses are Int, and every other field is a String.
 */
package com.prilero.charros.models

data class LMPStanding(
    val id: String,
    val name: String,
    val team_name: String,
    val image: String,
    val wins: Int,
    val losses: Int,
    val percent: String,
    val gb: String,
    val strk: String,
    val header: String,
    val pts: String,
    val run_average: String,
    val position: String
)
