/*
 * Holds a single run count as an Int, Serializable for Java object serialization.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBTeamInning(
    val runs: Int
): Serializable
