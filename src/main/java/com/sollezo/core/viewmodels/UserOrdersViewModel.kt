/*
 * Keeps the user's stored orders for the UI, through a UserOrdersRepository built on the DAO of
 * the shared core database. The full list is read as LiveData from the repository. One selected
 * order is held in its own LiveData and is set either directly or by loading it by id. Saves and
 * clears run as coroutines in viewModelScope and return nothing to the caller.
 */
package com.sollezo.core.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sollezo.core.db.SollezoCoreDatabase
import com.sollezo.core.db.entity.UserOrdersEntity
import com.sollezo.core.helpers.toEntity
import com.sollezo.core.models.UserOrders
import com.sollezo.core.repositories.UserOrdersRepository
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class UserOrdersViewModel(application: Application): AndroidViewModel(application) {

    /**
     * The app's one core database (Koin's single, with its migrations), shared by every view model
     * and the session repository, so Room's change notifications reach all observers.
     */
    private val database: SollezoCoreDatabase = KoinJavaComponent.get(SollezoCoreDatabase::class.java)

    /**
     * Each view model instance wraps the shared DAO in its own repository.
     */
    private val repository = UserOrdersRepository(database.userOrdersDao())

    fun getAllOrders(): LiveData<List<UserOrdersEntity>> = repository.getAllOrders()

    private val _selectedOrder = MutableLiveData<UserOrdersEntity>()
    val selectedOrder: LiveData<UserOrdersEntity> = _selectedOrder

    fun setSelectedOrder(order: UserOrdersEntity) {
        // This uses setValue, so it must be called on the main thread.
        _selectedOrder.value = order
    }

    fun getOrderById(id: Int) {
        viewModelScope.launch {
            val entity = repository.getOrderById(id)
            // postValue defers the update to the main thread, so a setSelectedOrder call made
            // before it is dispatched gets replaced by the loaded order.
            _selectedOrder.postValue(entity)
        }
    }

    fun saveOrder(order: UserOrders) {
        viewModelScope.launch {
            // The model is converted with toEntity before insertion, because the repository stores
            // entities.
            val entity = order.toEntity()
            repository.insertOrder(entity)
        }
    }

    fun clearOrders() {
        viewModelScope.launch {
            repository.clearAll()
        }
    }

}
