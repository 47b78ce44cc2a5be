/*
 * Converts orders between the app model and the database entity. Scalar fields copy across
 * unchanged, while event, events, payments, seats and extras are stored as JSON text with Gson and
 * parsed back on read, so the two functions mirror each other field for field.
 */
package com.sollezo.core.helpers

import com.sollezo.core.db.entity.UserOrdersEntity
import com.sollezo.core.models.Payments
import com.sollezo.core.models.UserEvents
import com.sollezo.core.models.UserOrders
import com.sollezo.core.models.UserOrdersExtras
import com.sollezo.core.models.UserSeats
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Helpers para mapear entre UserOrders y UserOrdersEntity (base de datos). */

fun UserOrders.toEntity(): UserOrdersEntity {
    // Gson writes a null value as the text null, which toModel later reads back as null.
    val gson = Gson()
    // Fields match one to one, so a field added to either class has to be mapped in both
    // functions.
    return UserOrdersEntity(
        id            = id,
        code          = code,
        eventID       = eventID,
        creditPayment = creditPayment,
        createdAt     = createdAt,
        resale        = resale,
        comment       = comment,
        isPhysical    = isPhysical,
        owner         = owner,
        subtotal      = subtotal,
        fee           = fee,
        total         = total,
        event         = gson.toJson(event),
        events        = gson.toJson(events),
        balance       = balance,
        isPaid        = isPaid,
        paid          = paid,
        payments      = gson.toJson(payments),
        tmstp         = tmstp,
        tmstpDiff     = tmstpDiff,
        seats         = gson.toJson(seats),
        extras        = gson.toJson(extras),
        terms         = terms,
    )
}

/**
 * On read, a null event becomes a default UserEvents() and null lists become empty lists; only
 * extras may stay null.
 */
fun UserOrdersEntity.toModel(): UserOrders {
    // The anonymous TypeToken subclasses keep the list element type, so Gson builds typed objects
    // rather than generic maps.
    val gson = Gson()
    return UserOrders(
        id            = id,
        code          = code,
        eventID       = eventID,
        creditPayment = creditPayment,
        createdAt     = createdAt,
        resale        = resale,
        comment       = comment,
        isPhysical    = isPhysical,
        owner         = owner,
        subtotal      = subtotal,
        fee           = fee,
        total         = total,
        event         = gson.fromJson(event, UserEvents::class.java) ?: UserEvents(),
        events        = gson.fromJson(events, object : TypeToken<List<UserEvents>>() {}.type) ?: emptyList(),
        balance       = balance,
        isPaid        = isPaid,
        paid          = paid,
        payments      = gson.fromJson(payments, object : TypeToken<List<Payments>>() {}.type) ?: emptyList(),
        tmstp         = tmstp,
        tmstpDiff     = tmstpDiff,
        seats         = gson.fromJson(seats, object : TypeToken<List<UserSeats>>() {}.type) ?: emptyList(),
        extras        = gson.fromJson(extras, object : TypeToken<List<UserOrdersExtras>>() {}.type),
        terms         = terms,
    )
}
