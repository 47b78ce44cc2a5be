/*
 * Room type converters that store event, payment, seat and order-extras values as JSON text
 * columns and rebuild them on read, all through one shared Gson instance. Each "from" method
 * serializes with toJson and its matching "to" method parses the same shape back. Only the
 * UserOrdersExtras pair is declared to accept and return null.
 */
package com.sollezo.core.db

import androidx.room.TypeConverter
import com.sollezo.core.models.Payments
import com.sollezo.core.models.UserEvents
import com.sollezo.core.models.UserOrdersExtras
import com.sollezo.core.models.UserSeats
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {

    /**
     * Gson holds no per-call state, so one instance serves every converter.
     */
    private val gson = Gson()

    //user events
    @TypeConverter
    fun fromUserEvents(event: UserEvents): String = gson.toJson(event)

    @TypeConverter
    fun toUserEvents(data: String): UserEvents = gson.fromJson(data, UserEvents::class.java)


    //user events list
    @TypeConverter
    fun fromUserEventsList(events: List<UserEvents>): String = gson.toJson(events)

    @TypeConverter
    fun toUserEventsList(data: String): List<UserEvents> {
        // The TypeToken keeps the List element type that erasure would drop; parsing with a plain
        // List class would yield untyped maps instead of UserEvents.
        val type = object : TypeToken<List<UserEvents>>() {}.type
        return gson.fromJson(data, type)
    }


    // Payments list
    @TypeConverter
    fun fromPaymentsList(payments: List<Payments>): String = gson.toJson(payments)

    @TypeConverter
    fun toPaymentsList(data: String): List<Payments> {
        val type = object : TypeToken<List<Payments>>() {}.type
        return gson.fromJson(data, type)
    }

    // User Seats list
    @TypeConverter
    fun fromUserSeatsList(seats: List<UserSeats>): String = gson.toJson(seats)

    @TypeConverter
    fun toUserSeatsList(data: String): List<UserSeats> {
        val type = object : TypeToken<List<UserSeats>>() {}.type
        return gson.fromJson(data, type)
    }


    // User Extras list
    @TypeConverter
    fun fromUserOrdersExtrasList(extras: List<UserOrdersExtras>?): String = gson.toJson(extras)

    @TypeConverter
    fun toUserOrdersExtrasList(data: String): List<UserOrdersExtras>? {
        val type = object : TypeToken<List<UserOrdersExtras>>() {}.type
        return gson.fromJson(data, type)
    }


}
