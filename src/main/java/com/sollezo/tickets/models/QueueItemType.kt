/*
 * Wraps home, search and team results in one sealed type, so a when expression over its six cases
 * can be exhaustive.
 */
package com.sollezo.tickets.models

sealed class QueueItemType {
    data class HomeEvent(val event: BMEventV2) : QueueItemType()
    data class HomeEventV3(val event: BMEventV3) : QueueItemType()
    data class HomeTeam(val team: BMTeam) : QueueItemType()
    data class SearchEvent(val event: BMEventByQuery) : QueueItemType()
    data class SearchTeam(val team: BMTeamByQuery) : QueueItemType()
    data class TeamEvent(val event: BMTeamEvents) : QueueItemType()
}
