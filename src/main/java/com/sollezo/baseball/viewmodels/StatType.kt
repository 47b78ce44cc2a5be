/*
 * Lists the two stat scopes a view model can choose: PLAYER or TEAM.
 */
package com.sollezo.baseball.viewmodels

enum class StatType {
    PLAYER, TEAM
}
