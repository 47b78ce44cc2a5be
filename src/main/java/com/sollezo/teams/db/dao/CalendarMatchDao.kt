/*
 * Declares the calendar table's SQL: two reads ordered by date ascending, one observable and one
 * suspending, a delete keyed on a list of ids, and an insert that replaces any row with the same
 * id.
 */
package com.sollezo.teams.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sollezo.teams.db.entity.CalendarMatch

@Dao
interface CalendarMatchDao {

    @Query("SELECT * FROM calendar ORDER BY date ASC")
    fun getCalendarMatches(): LiveData<List<CalendarMatch>>

    @Query("SELECT * FROM calendar ORDER BY date ASC")
    suspend fun getMatches(): List<CalendarMatch>

    /**
     * Drops the matches the team calendar no longer lists.
     */
    @Query("DELETE FROM calendar WHERE id NOT IN (:ids)")
    suspend fun cleanMatches(ids: Array<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItem(vararg items: CalendarMatch)
}
