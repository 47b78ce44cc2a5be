/*
 * Declares the Room database over eight entity tables at schema version 5 and exposes three DAOs
 * whose implementations Room generates. It also publishes a LiveData flag that turns true once
 * Room has initialized the database, so observers can wait for that moment.
 */
package com.sollezo.core.db

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Database
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import com.sollezo.core.db.dao.BMUserDao
import com.sollezo.core.db.dao.BMUserSearchDao
import com.sollezo.core.db.dao.UserOrdersDao
import com.sollezo.core.db.entity.BMConfigEntity
import com.sollezo.core.db.entity.BMCurrentsEntity
import com.sollezo.core.db.entity.BMFrequentEntity
import com.sollezo.core.db.entity.BMRecentEntity
import com.sollezo.core.db.entity.BMUserEntity
import com.sollezo.core.db.entity.SollezoCoreEntity
import com.sollezo.core.db.entity.EventCategoriesEntity
import com.sollezo.core.db.entity.UserOrdersEntity

/**
 * Changing any listed entity's columns requires raising the version; exportSchema = false means
 * Room writes no schema file.
 */
@Database(
    entities = [
        BMCurrentsEntity::class,
        BMUserEntity::class,
        SollezoCoreEntity::class,
        BMFrequentEntity::class,
        BMRecentEntity::class,
        BMConfigEntity::class,
        EventCategoriesEntity::class,
        UserOrdersEntity::class],
        version = 5,
        exportSchema = false
)

abstract class SollezoCoreDatabase : RoomDatabase() {

    abstract fun bmUserDao(): BMUserDao
    abstract fun bmUserSearchDao() : BMUserSearchDao
    abstract fun userOrdersDao(): UserOrdersDao

    /**
     * This holds no value until setDatabaseCreated runs, once Room has built the database, so
     * observers receive nothing before then.
     */
    private val mIsDatabaseCreated = MutableLiveData<Boolean>()

    /**
     * Read-only view of the flag, so outside code can observe but not set it.
     */
    val databaseCreated: LiveData<Boolean>
        get() = mIsDatabaseCreated

    private fun setDatabaseCreated() {
        // postValue can be called from any thread but delivers on the main thread later, so
        // observers see true only after a short delay.
        mIsDatabaseCreated.postValue(true)
    }

    /**
     * Calling super first lets Room finish setup before the flag is posted.
     */
    override fun init(configuration: DatabaseConfiguration) {
        super.init(configuration)
        setDatabaseCreated()
    }


    companion object {
        const val DATABASE_NAME = "sollezo-core-db"
    }

}
