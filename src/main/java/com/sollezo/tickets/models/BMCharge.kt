/*
 * Holds only a status string and implements Serializable for Java object serialization.
 */
package com.sollezo.tickets.models

import java.io.Serializable

data class BMCharge (
    val status: String
): Serializable
