/*
 * Room DAO for the user_orders table; suspend methods run one-shot reads and writes, while
 * getAllOrders returns LiveData that Room refreshes whenever the table changes.
 */
package com.sollezo.core.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sollezo.core.db.entity.UserOrdersEntity

@Dao
interface UserOrdersDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrder(order: UserOrdersEntity)

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM user_orders WHERE id = :id LIMIT 1")
    suspend fun getOrderById(id: Int): UserOrdersEntity?

    @Query("SELECT * FROM user_orders")
    fun getAllOrders(): LiveData<List<UserOrdersEntity>>

    /**
     * Room matches the row to delete by its primary key id.
     */
    @Delete
    suspend fun deleteOrder(order: UserOrdersEntity)

    @Query("DELETE FROM user_orders")
    suspend fun clearOrders()
}
