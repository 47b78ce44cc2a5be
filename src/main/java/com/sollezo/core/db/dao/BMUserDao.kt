package com.sollezo.core.db.dao

import androidx.room.Dao

/**
 * Access to the bm_users table; nothing queries it yet.
 */
@Dao
interface BMUserDao
