/*
 * Declares the Room database that holds the calendar match table at schema version 4 and provides
 * the DAO for it.
 */
package com.sollezo.teams.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.sollezo.teams.db.dao.CalendarMatchDao
import com.sollezo.teams.db.entity.CalendarMatch

@Database(entities = [CalendarMatch::class], version = 4, exportSchema = false)
abstract class SollezoTeamDatabase : RoomDatabase() {
    abstract fun calendarMatchDao(): CalendarMatchDao

    companion object {
        /**
         * The database name comes from the class's simple name, so renaming the class changes it.
         */
        val DATABASE_NAME: String = SollezoTeamDatabase::class.java.simpleName
    }
}
