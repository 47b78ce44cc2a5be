/*
 * Defines two Room migrations, each running raw SQL when an installed database steps from one
 * schema version to the next.
 */
package com.sollezo.core.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Deletes every row but keeps the table, so users stored under version 1 are discarded
        // rather than converted.
        database.execSQL("DELETE FROM users")
    }
}

val MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets this run without failing when the table already exists; Room checks
        // the resulting columns against the entity afterwards, so names, types and NOT NULL flags
        // here must match it.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS user_orders (
    id INTEGER NOT NULL PRIMARY KEY,
    code TEXT,
    eventID INTEGER NOT NULL,
    creditPayment REAL NOT NULL,
    createdAt INTEGER NOT NULL,
    resale INTEGER NOT NULL,
    comment TEXT,
    isPhysical INTEGER NOT NULL,
    owner INTEGER NOT NULL,
    subtotal REAL NOT NULL,
    fee REAL NOT NULL,
    total REAL NOT NULL,
    event TEXT NOT NULL,
    events TEXT NOT NULL,
    balance REAL NOT NULL,
    isPaid INTEGER NOT NULL,
    paid REAL,
    payments TEXT NOT NULL,
    tmstp INTEGER NOT NULL,
    tmstpDiff INTEGER NOT NULL,
    seats TEXT NOT NULL,
    extras TEXT,
    terms TEXT
)"""
        )
    }
}
