package com.sollezo.core.db.dao

import androidx.room.Dao

/**
 * Access to the users' recent and frequent searches; nothing queries it yet.
 */
@Dao
interface BMUserSearchDao
