/*
 * Forwards inserts, lookups by id, the list of all orders and a full clear straight to
 * UserOrdersDao.
 */
package com.sollezo.core.repositories

import androidx.lifecycle.LiveData
import com.sollezo.core.db.dao.UserOrdersDao
import com.sollezo.core.db.entity.UserOrdersEntity

class UserOrdersRepository(private val dao: UserOrdersDao) {
    suspend fun insertOrder(order: UserOrdersEntity) {
        dao.insertOrder(order)
    }
    suspend fun getOrderById(id: Int): UserOrdersEntity? = dao.getOrderById(id)
    /**
     * This is not suspend because the LiveData is returned at once and delivers the list later.
     */
    fun getAllOrders(): LiveData<List<UserOrdersEntity>> = dao.getAllOrders()
    suspend fun clearAll() {
        dao.clearOrders()
    }
}
