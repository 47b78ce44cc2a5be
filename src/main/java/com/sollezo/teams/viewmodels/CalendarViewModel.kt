/*
 * Holds one Calendar, set to now on creation, in LiveData and steps it by day, month, year or any
 * field. Every step mutates the same instance in place and then reassigns it, so observers still
 * get notified. The value setter requires the main thread.
 */
package com.sollezo.teams.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Calendar

class CalendarViewModel : ViewModel() {
    private val _calendar = MutableLiveData<Calendar>()
    val calendar: LiveData<Calendar>
        get() = _calendar

    init {
        _calendar.value = Calendar.getInstance()
    }

    fun setCalendar(calendar: Calendar) {
        // The passed instance is stored as is, so later steps also change the caller's Calendar.
        _calendar.value = calendar
    }

    fun add(unit: Int, unitValue: Int) {
        // Calendar.add carries into larger fields and clamps the day, so 31 January plus one month
        // gives the last day of February.
        _calendar.value = _calendar.value?.apply { add(unit, unitValue) }
    }

    fun nextDay() {
        _calendar.value = _calendar.value?.apply { add(Calendar.DATE, 1) }
    }

    fun previousDay() {
        _calendar.value = _calendar.value?.apply { add(Calendar.DATE, -1) }
    }

    fun nextMonth() {
        _calendar.value = _calendar.value?.apply { add(Calendar.MONTH, 1) }
    }

    fun previousMonth() {
        _calendar.value = _calendar.value?.apply { add(Calendar.MONTH, -1) }
    }

    fun nextYear() {
        _calendar.value = _calendar.value?.apply { add(Calendar.YEAR, 1) }
    }

    fun previousYear() {
        _calendar.value = _calendar.value?.apply { add(Calendar.YEAR, -1) }
    }

}
