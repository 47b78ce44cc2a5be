/*
 * The two sides of a game; GameDayViewModel's team state starts at HOME.
 */
package com.sollezo.baseball.viewmodels

enum class GameTeamState {
    AWAY,
    HOME
}
