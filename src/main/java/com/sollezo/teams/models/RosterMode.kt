package com.sollezo.teams.models

/**
 * State management for roster view modes
 */
sealed class RosterMode {
    object List : RosterMode()
    /**
     * Not a data class: two Pagers are equal only when identical.
     */
    class Pager(val selectedPlayer: TeamPlayer) : RosterMode()
}
