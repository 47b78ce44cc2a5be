/*
 * Every one of the eleven lists may be null, so each needs a check; three hold teams, eight hold
 * events.
 */
package com.sollezo.tickets.models

data class BMHomeV2EventsResponse(val popular: List<BMEventV2>?, val sports: List<BMEventV2>?, val soccer: List<BMTeam>?, val baseball: List<BMTeam>?, val basketball: List<BMTeam>?, val concerts: List<BMEventV2>?, val festivals: List<BMEventV2>?, val tours: List<BMEventV2>?, val theaters: List<BMEventV2>?, val discover: List<BMEventV2>?, val highlights: List<BMEventV2>?)
