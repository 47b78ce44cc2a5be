/*
 * Holds one team's batting line as a mutable record that implements Serializable, so whole
 * instances can be written and read back by Java object serialization.
 */
package com.prilero.charros.models

import java.io.Serializable

/**
 * Every field is a var String, so numbers are kept unparsed and any holder can change them; equals
 * and hashCode use all of them.
 */
data class MLBTeamBattingStat(var team: String,
                              var teamId: String,
                              var g: String,
                              var ab: String,
                              var r: String,
                              var h: String,
                              var h2b: String,
                              var h3b: String,
                              var hr: String,
                              var rbi: String,
                              var tb: String,
                              var bb: String,
                              var so: String,
                              var sb: String,
                              var cs: String,
                              var obp: String,
                              var slg: String,
                              var avg: String,
                              var ops: String) : Serializable
