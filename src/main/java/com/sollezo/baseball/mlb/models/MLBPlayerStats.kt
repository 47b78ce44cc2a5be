/*
 * Pairs one MLBStat with its type and group display names, immutably.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBPlayerStats (
        val type: MLBDisplayName,
        val group: MLBDisplayName,
        val stats: MLBStat
): Serializable {}
