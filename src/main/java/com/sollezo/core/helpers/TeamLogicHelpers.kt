/*
 * Answers per-team feature checks from a nullable team id or from event metadata, comparing ids
 * against TeamIDs values. Every method here returns false for null input.
 */
package com.sollezo.core.helpers

import com.sollezo.core.models.EventMetadata

class TeamLogicHelpers {

    companion object{

        /**
         * Only the seven teams listed below give true; any other id gives false.
         */
        fun shouldLockSS(teamID: Int?): Boolean {

            if(teamID == null) return false

            val listTeamsWithSSLocked = listOf(

                TeamIDs.CHIVAS,
                TeamIDs.TOLUCA,
                TeamIDs.SELECCION_NACIONAL_MEXICANA,
                TeamIDs.SULTANES_MONTERREY,
                TeamIDs.FUERZA_REGIA,
                TeamIDs.PUEBLA,
                TeamIDs.CALAVERANDIA
            )


            for(teamLocked in listTeamsWithSSLocked){

                if(teamLocked.id == teamID){

                    return true

                }

            }


            return false


        }

        /**
         * True when any entry has the key show_moving_circle and the value true, both ignoring
         * case, so "SHOW_MOVING_CIRCLE" with "True" matches; an empty list gives false.
         */
        fun teamShouldDisplayAnimatedSphere(metadata: List<EventMetadata>?): Boolean {
            if (metadata == null) return false

            if(metadata.isEmpty()) return false
            for (meta in metadata) {
                if (meta.key.equals("show_moving_circle", ignoreCase = true) &&
                    meta.value.equals("true", ignoreCase = true)
                ) {
                    return true
                }
            }
            return false
        }



        /**
         * Each is* check compares against one enum id, so an id not in TeamIDs is always false.
         */
        fun isChivas(teamID: Int?): Boolean {
            if (teamID == null) return false
            return TeamIDs.CHIVAS.id == teamID
        }

        fun isCervantino(teamID: Int?): Boolean {
            if (teamID == null) return false
            return TeamIDs.CERVANTINO.id == teamID
        }

        fun isCharros(teamID: Int?): Boolean {
            if (teamID == null) return false
            return TeamIDs.CHARROS.id == teamID
        }

        fun isPuebla(teamID: Int?): Boolean {
            if (teamID == null) return false
            return TeamIDs.PUEBLA.id == teamID
        }

        fun isDreamfields(teamID: Int?): Boolean {
            if (teamID == null) return false
            return TeamIDs.DREAMFIELDS.id == teamID
        }


    }

}
