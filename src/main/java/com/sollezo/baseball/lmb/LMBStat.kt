/*
 * One stat, pairing a short label with its value as text.
 */
package com.sollezo.baseball.lmb

data class LMBStat(
    val short_name: String,
    val value: String,
)
