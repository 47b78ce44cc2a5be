/*
 * Serializable seat record; the private writeObject/readObject pair carries its transient
 * JSONObject extras through Java serialization as text.
 */
package com.sollezo.core.models

import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

import org.json.JSONObject

data class Seat(
    var id: Int = 0,
    var available: Int = 0,
    var color: String? = null,
    var comment: String? = null,
    var currency: String? = null,
    var price: Float = 0f,
    var sectionID: Int = 0,
    var type: String? = null,
    var typeString: String? = null,
    var code: String? = null,
    var zoneID: String? = null,
    var zoneName: String? = null,
    var sectionName: String? = null,
    // JSONObject is not Serializable: the extras travel as their JSON text (see writeObject).
    @Transient var extras: JSONObject? = null
) : Serializable {
    private fun writeObject(out: ObjectOutputStream) {
        // Default fields are written first and the extras text after them, so readObject must read
        // them back in this same order.
        out.defaultWriteObject()
        out.writeObject(extras?.toString())
    }

    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        // Null text stays null and is never parsed; any other text becomes a new JSONObject.
        extras = (input.readObject() as String?)?.let(::JSONObject)
    }
}
