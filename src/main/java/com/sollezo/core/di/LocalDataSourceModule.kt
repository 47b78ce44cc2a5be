/*
 * Registers, with Koin, one Room database on a named file with two registered migrations, and one
 * memory service built from a dependency resolved from the same container. Upgrading across
 * versions with no registered migration path drops and recreates the database instead of failing.
 */
package com.sollezo.core.di

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import com.sollezo.core.db.SollezoCoreDatabase
import com.sollezo.core.db.migrations.MIGRATION_1_2
import com.sollezo.core.db.migrations.MIGRATION_7_8
import com.sollezo.core.services.SollezoMemoryService
import org.koin.dsl.module

val localDataSourceModule = module {

    single {
        val context: Context = get()

        createDatabase<SollezoCoreDatabase>(
            context,
            "sollezo-core-db",
            MIGRATION_1_2, MIGRATION_7_8
        )
    }

    single { SollezoMemoryService(get()) }
}

/**
 * The reified T supplies the database class to Room. Each given migration is added to the builder
 * before build.
 */
inline fun <reified T : RoomDatabase> createDatabase(
    context: Context,
    dbName: String,
    vararg migrations: Migration
) = Room.databaseBuilder(
    context, T::class.java, dbName
)
    .fallbackToDestructiveMigration()
    .apply {
        migrations.forEach {
            addMigrations(it)
        }
    }
    .build()
