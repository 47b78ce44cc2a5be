/*
 * Row kinds for PlayerAdapter: a section header text or one team player.
 */
package com.prilero.charros.ui.players

import com.sollezo.teams.models.TeamPlayer

sealed class PlayerAdapterItem {
    class Header(val text: String) : PlayerAdapterItem()
    class Player(val teamPlayer: TeamPlayer) : PlayerAdapterItem()
}
