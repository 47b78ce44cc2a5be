package com.sollezo.teams.di

/**
 * [enum class] Defines if team is of Football, Baseball or Basketball.
 * @properties FOOTBALL, BASEBALL, BASKETBALL
 * **/
enum class SollezoTeamType {
    /**
     * getSollezoTeamModule defaults to BASEBALL.
     */
    FOOTBALL, BASEBALL, BASKETBALL
}
