/*
 * Sealed set of row kinds for PlayAdapter, each carrying only the data its holder binds.
 */
package com.sollezo.baseball.ui.game

import com.sollezo.baseball.mlb.models.MLBPlay
import com.sollezo.baseball.mlb.models.MLBPlayEvent

sealed class PlayAdapterItem {
    class InningHeader(val inning: Int, val isTop: Boolean, val teamImage: String) : PlayAdapterItem()
    class Play(val play: MLBPlay) : PlayAdapterItem()
    class Pitcher(val pitcher: String) : PlayAdapterItem()
    class PlayEvent(val event: MLBPlayEvent) : PlayAdapterItem()
}
