/*
 * Combines a feed's MLBFeedGameData with its MLBFeedLiveData in one Serializable object.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBLiveFeed (
    val gameData: MLBFeedGameData,
    val liveData: MLBFeedLiveData
): Serializable
