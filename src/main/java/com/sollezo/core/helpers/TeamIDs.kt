/*
 * Maps named teams to numeric ids; fromId searches the entries in order and returns null for an id
 * that no entry has.
 */
package com.sollezo.core.helpers

enum class TeamIDs(val id: Int) {

    CHIVAS(173),
    TOLUCA(211),
    TIGRES(24),
    SELECCION_NACIONAL_MEXICANA(412),
    SULTANES_MONTERREY(39),
    FUERZA_REGIA(59),
    CERVANTINO(370),
    CHARROS(6),
    PUEBLA(30),
    CALAVERANDIA(420),
    DREAMFIELDS(64);

    companion object {
        fun fromId(id: Int): TeamIDs? {
            return entries.find { it.id == id }
        }
    }
}
