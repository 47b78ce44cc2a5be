/*
 * Preview entries wrap either a stored calendar match or a game. The same game can back both a
 * preview row and a Linescore row.
 */
package com.sollezo.baseball.models

import com.sollezo.baseball.mlb.models.MLBGame
import com.sollezo.teams.db.entity.CalendarMatch

sealed class MatchesPreviewAdapterItem {
    class CalendarMatchPreview(val match: CalendarMatch) : MatchesPreviewAdapterItem()
    class MLBMatchPreview(val match: MLBGame) : MatchesPreviewAdapterItem()
    class Linescore(val match: MLBGame) : MatchesPreviewAdapterItem()
}
