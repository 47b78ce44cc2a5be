/*
 * Pairs a stat's name with its value, with both held as strings.
 */
package com.sollezo.baseball.viewmodels

data class PlayerStatItem(
    val stat: String,
    val value: String
)
