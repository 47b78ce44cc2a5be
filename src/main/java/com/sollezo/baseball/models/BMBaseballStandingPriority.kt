/*
 * Pairs a team ID, held as a String, with an Int priority.
 */
package com.sollezo.baseball.models

data class BMBaseballStandingPriority(val teamID: String, val priority: Int)
