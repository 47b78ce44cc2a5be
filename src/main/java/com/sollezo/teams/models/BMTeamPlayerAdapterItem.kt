/*
 * Adapter rows for a player list, either a position heading or a single team player.
 */
package com.sollezo.teams.models

sealed class BMTeamPlayerAdapterItem {
    class PlayerPosition(val position: String) : BMTeamPlayerAdapterItem()
    class Player(val teamPlayer: TeamPlayer) : BMTeamPlayerAdapterItem()
}
