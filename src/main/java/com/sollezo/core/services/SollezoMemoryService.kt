/*
 * Stores the signed-in user, their orders, a fan id and a tax flag in one private
 * SharedPreferences file, converting objects to and from JSON with Gson. Each setter writes
 * through apply(), which updates memory at once and saves to disk in the background.
 */
package com.sollezo.core.services

import android.content.Context
import android.content.SharedPreferences
import com.sollezo.core.db.entity.BMUser
import com.sollezo.core.models.UserOrders
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Service to handle various app-specific preferences using Sollezo namespace
 */
class SollezoMemoryService(context: Context) {

  companion object {
    /**
     * This resolves to "com.sollezo.core.services.SollezoMemoryService.PREFS", so moving
     * or renaming the class points to a new, empty file.
     */
    private val PREFS_BM = "${SollezoMemoryService::class.java.canonicalName}.PREFS"

    private const val PREF_BM_USER = "BM_USER"
    private const val PREF_ORDERS = "ORDERS"
    private const val PREF_FAN_ID = "FAN_ID"
    private const val PREF_TAX = "TAX"

  }

  private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_BM, Context.MODE_PRIVATE)

  var bmUser: BMUser?
    get() = try {
      // An absent key gives a null string, which Gson turns into null; malformed JSON is caught
      // and also read as null.
      Gson().fromJson(prefs.getString(PREF_BM_USER, null), BMUser::class.java)
    } catch (e: Exception) {
      null
    }
    set(value) {
      val editor = prefs.edit()
      if (value != null) {
        editor.putString(PREF_BM_USER, Gson().toJson(value))
      } else {
        // Assigning null deletes the key, so the getter reads null again.
        editor.remove(PREF_BM_USER)
      }
      editor.apply()
    }

  var ordersMemoryS: List<UserOrders>
    get() {
      // When nothing is stored, the default "[]" parses to an empty list; the TypeToken keeps the
      // element type so items come back as UserOrders.
      val json = prefs.getString(PREF_ORDERS, "[]")
      val listType: Type = object : TypeToken<List<UserOrders>>() {}.type

      return Gson().fromJson(json, listType)
    }
    set(value) {
      val editor = prefs.edit()
      val json = Gson().toJson(value)
      editor.putString(PREF_ORDERS, json)
      editor.apply()
    }

  var bmUserFanId: String
    get() = prefs.getString(PREF_FAN_ID, "").toString()
    set(value) {
      val editor = prefs.edit()
      editor.putString(PREF_FAN_ID, value)
      editor.apply()
    }

  var bmTax: Boolean
    get() = prefs.getBoolean(PREF_TAX, false)
    set(value) {
      val editor = prefs.edit()
      editor.putBoolean(PREF_TAX, value)
      editor.apply()
    }

}
